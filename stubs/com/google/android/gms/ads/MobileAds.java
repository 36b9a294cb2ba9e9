/*
 * Stand-in for Google's Mobile Ads SDK (com.google.android.gms.ads), which is not served here in
 * a version the code can use. No ad server is here: a load is never answered. Only the members the
 * project calls exist.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /** Completes on the main thread with no ad network adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Kept only; no request here reads it.
        requestConfiguration = configuration;
    }
}
