// Stand-in for Google Mobile Ads' internal entry point that hands out the rewarded video ad: a plain stand-in.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.b;

public class aqr {
    private static final aqr INSTANCE = new aqr();

    public static aqr a() {
        return INSTANCE;
    }

    /** The rewarded video ad for the given context. */
    public b a(Context context) {
        return new b();
    }
}
