// Stand-in for MPAndroidChart's bar data (one data set): a plain stand-in.
package com.github.mikephil.charting.data;

public class BarData {
    public final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
