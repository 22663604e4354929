/*
 * Formats chart point values as text, picking a pattern by size and showing a "not available"
 * resource string for values that are not positive.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import com.bravono.gujaratnumausam.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

final class ChartValueFormatter implements IValueFormatter {
	// Aalekh: the parent activity:
	private Aalekh activity;
	private DecimalFormat decimalFormat;
	private DecimalFormat integerFormat;
        
	ChartValueFormatter(Aalekh activity) {
		this.activity = activity;
		decimalFormat = new DecimalFormat("###,###,##0.0");
		integerFormat = new DecimalFormat("#");
	}

	@Override
	public final String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		// Worked cases: 1013.25 takes the integer pattern and gives "1013"; 23.46 gives "23.5";
		// 1000 itself is not above 1000, so it gives "1,000.0"; 0 or negative gives R.string.na.
		if (value > 1000) {
			return integerFormat.format(value);
		} else if (value > 0) {
			return decimalFormat.format(value);
		} else {
			return activity.getResources().getString(R.string.na);
		}
	}
}
