// Stand-in for com.facebook.ads.AudienceNetworkAds (Meta Audience Network SDK), which no registry
// here serves. Initialising does nothing; the stand-in never serves ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
