/*
 * Listens for an ad being dismissed and finishes the Aalekh activity it was given, closing that
 * screen.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import com.google.android.gms.ads.AdListener;

final class AdClosedHandler extends AdListener {
	// Aalekh: the parent activity:
	private Aalekh activity;
    
	AdClosedHandler(Aalekh activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		activity.finish();
	}
}
