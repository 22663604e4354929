// Stand-in for MPAndroidChart's chart component (axis, legend, description): a plain stand-in, on or off and
// its text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
