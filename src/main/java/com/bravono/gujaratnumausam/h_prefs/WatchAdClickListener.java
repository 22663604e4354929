/*
 * Click handler for the watch button. It disables the button first, then shows the ad only when
 * the SDK reports one loaded; otherwise the tap just leaves the button disabled.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.view.View;

final class WatchAdClickListener implements View.OnClickListener {

	private VigyapanKhadho screen;

	WatchAdClickListener(VigyapanKhadho screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		screen.watchButton.setEnabled(false);
		if (screen.rewardedAd.isLoaded()) {
			screen.rewardedAd.show();
		}
	}
}
