// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK).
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

    /**
     * Full width, with the usual anchored-banner height band: 50 dp on phones, up to 90 dp on
     * wide screens.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 8)));
    }
}
