// Stand-in for Google Mobile Ads' ad listener (a() = the ad was closed) and its init call: a plain stand-in.
package com.google.android.gms.ads;

import android.content.Context;

public abstract class a_2 {

    /** Starts the ad service; the stand-in has none to start. */
    public static void a(Context context, String appId) {
    }

    /** The ad was closed. */
    public void a() {
    }
}
