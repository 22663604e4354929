/*
 * Handles a tap in HomeListActivity's city list by returning that city as the activity result.
 */
package com.bravono.gujaratnumausam.home;

import android.view.View;
import android.widget.AdapterView;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
    private HomeListActivity activity;
    private CityListAdapter adapter;

    CityItemClickListener(HomeListActivity homeListActivity, CityListAdapter adapter) {
        this.activity = homeListActivity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        ((CityListAdapter) this.activity.listView.getAdapter()).selectCity(position);
        this.adapter.notifyDataSetChanged();
    }
}
