// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK). The app only
// holds references of this type; no native ad is ever served.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
