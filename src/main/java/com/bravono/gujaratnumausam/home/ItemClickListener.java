package com.bravono.gujaratnumausam.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards the clicked position to HD.handleMenuItemClick. The view and id are ignored.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
    private HD activity;

    ItemClickListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        HD.handleMenuItemClick(this.activity, position);
    }
}
