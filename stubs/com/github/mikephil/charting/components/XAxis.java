// Stand-in for MPAndroidChart's x axis: a plain stand-in, where and through which formatter the chart labels x.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis extends AxisBase {
    public XAxisPosition position = XAxisPosition.TOP;
    public IAxisValueFormatter formatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** Where the labels stand: above the bars or below them. */
    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
