package com.bravono.gujaratnumausam.h_h.english;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e;

final class AdLoadListener extends a_2 {

    private HD_EN activity;

    AdLoadListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void a() {
        // The base handler runs first, then interstitialAd.a, and openPendingScreen comes last.
        super.a();
        activity.interstitialAd.a(new e().a());
        activity.openPendingScreen();
    }

}
