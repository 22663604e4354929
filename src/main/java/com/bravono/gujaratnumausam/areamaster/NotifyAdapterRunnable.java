/*
 * Refreshes every row of the activity's city adapter; AMstr posts it to the main looper.
 */
package com.bravono.gujaratnumausam.areamaster;

final class NotifyAdapterRunnable implements Runnable {

    private AMstr activity;

    NotifyAdapterRunnable(AMstr areaActivity) {
        activity = areaActivity;
    }

    @Override
    public final void run() {
        activity.cityAdapter.notifyDataSetChanged();
    }
}
