// Stand-in for MPAndroidChart's chart component (axis, legend, description): a plain stand-in, on or off and
// its text colour.
package com.github.mikephil.charting.c;

import android.graphics.Color;

public class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the text colour. */
    public void b(int color) {
        textColor = color;
    }
}
