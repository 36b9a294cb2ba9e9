/*
 * Stand-in for Google's Mobile Ads SDK (com.google.android.gms.ads), which is not served here in
 * a version the code can use. No ad server is here: a load is never answered. Only the members the
 * project calls exist.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    /** The request goes to no server, so the callback never hears back. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Nothing to show: the ad closes at once. */
    public void show(Activity activity) {
        if (callback != null) {
            // Both fire inside show; the SDK waits for the user.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
