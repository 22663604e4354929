// Stand-in for Google Mobile Ads' request builder under its short name: a plain stand-in, it is AdRequest.Builder.
package com.google.android.gms.ads;

public class e extends AdRequest.Builder {
}
