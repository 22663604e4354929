/*
 * Sends a tapped row's position to the AL activity held as the adapter's context, which saves that
 * city and closes.
 */
package com.bravono.gujaratnumausam.h_citylist;

import android.view.View;

final class RowClickListener implements View.OnClickListener {
	private CityAdapter adapter;
	private int position;

	RowClickListener(CityAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		((AL) adapter.context).returnCity(position);
	}
}
