package com.bravono.gujaratnumausam.h_aalekh;

import com.bravono.gujaratnumausam.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

final class ChartValueFormatter implements IValueFormatter {
	// Aalekh: the parent activity:
	private Aalekh activity;
	private DecimalFormat d_frmt;
	private DecimalFormat i_frmt;
        
	ChartValueFormatter(Aalekh activity) {
		this.activity = activity;
		d_frmt = new DecimalFormat("###,###,##0.0");
		i_frmt = new DecimalFormat("#");
	}

	/**
	 * Above 1000 prints a whole number, e.g. 1013.25 gives "1013". Above 0 prints one grouped
	 * decimal, e.g. 25.37 gives "25.4". Zero or below shows the not-available string.
	 */
	@Override
	public final String getFormattedValue(float f, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		if (f > 1000) {
			return i_frmt.format(f);
		} else if (f > 0) {
			return d_frmt.format(f);
		} else {
			return activity.getResources().getString(R.string.na);
		}
	}
}
