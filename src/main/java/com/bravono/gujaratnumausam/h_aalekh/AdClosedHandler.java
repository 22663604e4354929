package com.bravono.gujaratnumausam.h_aalekh;

import com.google.android.gms.ads.a_2;

final class AdClosedHandler extends a_2 {
	// Aalekh: the parent activity:
	private Aalekh activity;
    
	AdClosedHandler(Aalekh activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Lets the superclass handle the call first, then finishes the parent activity.
	 */
	@Override
	public final void a() {
		super.a();
		activity.finish();
	}
}
