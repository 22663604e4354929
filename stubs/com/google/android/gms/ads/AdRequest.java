// Stand-in for Google Mobile Ads' AdRequest and its Builder: a plain stand-in, no ad service is reached.
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    /** Builds a request; `e` is the same builder under its short name. */
    public static class Builder {

        public AdRequest a() {
            return new AdRequest();
        }

        public AdRequest build() {
            return a();
        }
    }
}
