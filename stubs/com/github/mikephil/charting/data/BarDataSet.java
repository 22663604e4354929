// Stand-in for MPAndroidChart's bar data set (entries, colours, value labels): a plain stand-in. c(int) keeps the
// short name the app calls: its use (the bars' own colour again) does not tell which colour setter it is.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class BarDataSet {
    public List<BarEntry> entries;
    public int color = Color.GRAY;
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 10f;
    public IValueFormatter formatter;

    public BarDataSet(List entries, String label) {
        setValues(entries);
    }

    public void setValues(List entries) {
        this.entries = entries;
    }

    /** Sets the bars' colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** Sets another colour of the bars; the stand-in draws only their own. */
    public void c(int color) {
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /** Sets the value labels' size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.formatter = formatter;
    }
}
