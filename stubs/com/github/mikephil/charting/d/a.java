// Stand-in for MPAndroidChart's bar data (one data set): a plain stand-in.
package com.github.mikephil.charting.d;

public class a {
    public final b dataSet;

    public a(b dataSet) {
        this.dataSet = dataSet;
    }
}
