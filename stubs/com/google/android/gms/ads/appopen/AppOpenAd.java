/*
 * Stand-in for Google's Mobile Ads SDK (com.google.android.gms.ads), which is not served here in
 * a version the code can use. No ad server is here: a load is never answered. Only the members the
 * project calls exist.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    private FullScreenContentCallback callback;

    private AppOpenAd() {
    }

    /** The request goes to no server, so the callback never hears back. */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Nothing to show: the ad closes at once. */
    public void show(Activity activity) {
        if (callback != null) {
            // Both run inside show; the SDK reports them later, from the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
