/*
 * Moves the tab strip to the selected tab without animation and smooth-scrolls the city list to
 * the adapter's selected row; AMstr runs it one second after onCreate.
 */
package com.bravono.gujaratnumausam.areamaster;

import android.support.v7.widget.RecyclerView;

final class ScrollToSelectedRunnable implements Runnable {

    private AMstr activity;
    private RecyclerView cityRecyclerView;

    ScrollToSelectedRunnable(AMstr areaActivity, RecyclerView rv) {
        activity = areaActivity;
        cityRecyclerView = rv;
    }

    @Override
    public final void run() {
        int pos = activity.tabLayout.getSelectedTabPosition();
        activity.tabLayout.setScrollPosition(pos, 0.0F, false);
        cityRecyclerView.smoothScrollToPosition(activity.cityAdapter.getSelectedPosition());
    }
}
