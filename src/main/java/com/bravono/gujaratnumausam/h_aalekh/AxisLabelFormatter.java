package com.bravono.gujaratnumausam.h_aalekh;

final class AxisLabelFormatter implements com.github.mikephil.charting.e.c {
	private String[] labels;

	AxisLabelFormatter(Aalekh act,  String[] labels) {
		this.labels = labels;
	}

	/**
	 * The value is truncated to an index, e.g. 2.7 reads labels[2]. Values outside 0 to length-1
	 * throw.
	 */
	@Override
	public final String a(float value) {
		return labels[(int)value];
	}
}
