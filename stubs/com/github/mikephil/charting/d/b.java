// Stand-in for MPAndroidChart's bar data set (entries, colours, value labels): a plain stand-in.
package com.github.mikephil.charting.d;

import android.graphics.Color;

import com.github.mikephil.charting.e.d;

import java.util.List;

public class b {
    public List<c> entries;
    public int color = Color.GRAY;
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 10f;
    public d formatter;

    public b(List entries, String label) {
        a(entries);
    }

    /** Sets the entries. */
    public void a(List entries) {
        this.entries = entries;
    }

    /** Sets the bars' colour. */
    public void d(int color) {
        this.color = color;
    }

    /** Sets the colour of a touched bar; the stand-in takes no touch. */
    public void c(int color) {
    }

    /** Sets the value labels' colour. */
    public void a(int color) {
        valueTextColor = color;
    }

    /** Sets the value labels' size in dp. */
    public void a(float size) {
        valueTextSize = size;
    }

    public void a(d formatter) {
        this.formatter = formatter;
    }
}
