// Stand-in for MPAndroidChart's x axis: a plain stand-in, where and through which formatter the chart labels x.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.e.c;

public class o extends ComponentBase {
    public p position = p.a;
    public c formatter;

    /** Sets the position. */
    public void c(p position) {
        this.position = position;
    }

    public void a(c formatter) {
        this.formatter = formatter;
    }
}
