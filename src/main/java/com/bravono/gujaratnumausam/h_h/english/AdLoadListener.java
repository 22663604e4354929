package com.bravono.gujaratnumausam.h_h.english;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AdLoadListener extends AdListener {

    private HD_EN activity;

    AdLoadListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onAdClosed() {
        // The base handler runs first, then interstitialAd.loadAd, and openPendingScreen comes last.
        super.onAdClosed();
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        activity.openPendingScreen();
    }

}
