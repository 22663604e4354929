// Stand-in for Google Mobile Ads' AdRequest and its Builder: a plain stand-in, no ad service is reached.
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
