// Stand-in for MPAndroidChart's bar entry (x, y): a plain stand-in.
package com.github.mikephil.charting.d;

public class c {
    public final float x;
    public final float y;

    public c(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
