/*
 * Runnable that smoothly scrolls the page strip toward the AL activity's selected page, read when
 * it runs.
 */
package com.bravono.gujaratnumausam.h_citylist;

import android.widget.RelativeLayout;

final class ScrollToPageTask implements Runnable {
	// The parent activity:
	private AL activity;

	ScrollToPageTask(AL activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		int scrollFrom = ((RelativeLayout) activity
							 .pageImages[activity.selectedPage].getParent()).getLeft();
		int nodeWidth = ((RelativeLayout) activity
							.pageImages[activity.selectedPage].getParent()).getWidth();

		int leftBlank = activity.titleLayout.getWidth();

		// Puts the page's centre half the title layout's width from the left edge; left 900, width
		// 120, title 400 gives 900 - 200 + 60 = 760.
		int scrollTo = scrollFrom - leftBlank / 2 + nodeWidth / 2;

		activity.scrollView.smoothScrollTo(scrollTo, 0);
	}
}
