// Stand-in for Google Mobile Ads' MobileAds: a plain stand-in, there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    /** Starts the ad service; the stand-in has none to start. */
    public static void initialize(Context context, String appId) {
    }

    /** The rewarded video ad for the given context. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
