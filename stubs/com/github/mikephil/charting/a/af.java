// Stand-in for MPAndroidChart's easing options: a plain stand-in; the chart stand-in draws at once, unanimated.
package com.github.mikephil.charting.a;

public enum af {
    a
}
