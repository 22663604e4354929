package com.bravono.gujaratnumausam.h_h.english;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards list taps to HD_EN.onNavItemSelected by position; the row id is ignored.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {

    private HD_EN activity;

    ItemClickListener(HD_EN act) {
        activity = act;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.onNavItemSelected(position);
    }

}
