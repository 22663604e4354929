// Stand-in for MPAndroidChart's value formatter (label of a bar's value): a plain stand-in.
package com.github.mikephil.charting.e;

public interface d {
    String a(float value);
}
