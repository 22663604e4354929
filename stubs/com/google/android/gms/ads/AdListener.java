// Stand-in for Google Mobile Ads' AdListener: a plain stand-in.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void onAdClosed() {
    }
}
