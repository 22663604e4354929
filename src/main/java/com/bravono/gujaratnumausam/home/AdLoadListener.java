package com.bravono.gujaratnumausam.home;

final class AdLoadListener extends com.google.android.gms.ads.a_2 {
    private HD activity;

    AdLoadListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void a() {
        super.a();
        // Builds a fresh request for the interstitial before opening the pending screen.
        this.activity.interstitialAd.a(new com.google.android.gms.ads.e().a());
        this.activity.openPendingScreen();
    }
}
