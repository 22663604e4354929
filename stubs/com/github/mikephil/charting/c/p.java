// Stand-in for MPAndroidChart's x axis position: a plain stand-in (a: labels above the bars, b: below them).
package com.github.mikephil.charting.c;

public enum p {
    a, b
}
