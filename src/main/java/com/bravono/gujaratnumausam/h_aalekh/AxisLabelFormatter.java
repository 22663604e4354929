/*
 * Turns chart axis positions into text by indexing the label array.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

final class AxisLabelFormatter implements IAxisValueFormatter {
	private String[] labels;

	AxisLabelFormatter(Aalekh act,  String[] labels) {
		this.labels = labels;
	}

	@Override
	public final String getFormattedValue(float value, AxisBase axis) {
		// The float is truncated to an index, so 2.7 reads labels[2]; a value outside 0 to
		// labels.length - 1 throws.
		return labels[(int)value];
	}
}
