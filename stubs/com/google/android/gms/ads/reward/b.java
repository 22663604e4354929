// Stand-in for Google Mobile Ads' rewarded video ad: a plain stand-in, loading reports the ad loaded and showing
// it reports opened, started, completed, rewarded and closed at once.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class b {
    private boolean loaded;
    private c listener;

    public void a(c listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.d();
        }
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded video, which plays to its end and grants the reward; it must be loaded again after. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.e();
            listener.f();
            listener.i();
            listener.a(new a());
            listener.g();
        }
    }
}
