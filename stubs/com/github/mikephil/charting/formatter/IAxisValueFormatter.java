// Stand-in for MPAndroidChart's axis value formatter (label of an x value): a plain stand-in.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
