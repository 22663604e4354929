/*
 * Listens to HD's interstitial ad: once it closes, a new ad is requested and the screen HD was
 * holding back is opened.
 */
package com.bravono.gujaratnumausam.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AdLoadListener extends AdListener {
    private HD activity;

    AdLoadListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // The next ad is requested before the pending screen opens, so one can load while that
        // screen is in use.
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.activity.openPendingScreen();
    }
}
