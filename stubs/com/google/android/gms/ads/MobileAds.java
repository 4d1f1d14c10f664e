// Stand-in for the Mobile Ads SDK's entry point (an ad service, not rebuilt here): it starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * The context and app id are ignored here, while the SDK sets itself up in this call.
     */
    public static void initialize(Context context, String appId) {
    }
}
