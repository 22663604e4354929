// Stand-in for Google Mobile Ads' InterstitialAd under its short name: a plain stand-in, it is InterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;

public class i extends InterstitialAd {

    public i(Context context) {
        super(context);
    }
}
