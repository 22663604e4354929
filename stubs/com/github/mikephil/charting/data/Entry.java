// Stand-in for MPAndroidChart's entry (x, y): a plain stand-in.
package com.github.mikephil.charting.data;

public class Entry {
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
