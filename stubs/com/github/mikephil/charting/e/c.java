// Stand-in for MPAndroidChart's axis value formatter (label of an x value): a plain stand-in.
package com.github.mikephil.charting.e;

public interface c {
    String a(float value);
}
