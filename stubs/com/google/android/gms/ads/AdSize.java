/*
 * Stand-in for Google's Mobile Ads SDK (com.google.android.gms.ads), which is not served here in
 * a version the code can use. No ad server is here: a load is never answered. Only the members the
 * project calls exist.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked, with the standard banner's aspect. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores context, unlike the SDK's device-based height.
        return new AdSize(width, Math.max(50, width * 50 / 320));
    }
}
