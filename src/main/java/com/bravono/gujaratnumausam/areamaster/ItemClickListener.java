/*
 * Passes the holder's adapter position, read at click time, to the adapter's CityPickCallback when
 * a row is tapped.
 */
package com.bravono.gujaratnumausam.areamaster;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    private AreaAdapter adapter;
    private AreaViewHolder holder;

    ItemClickListener(AreaAdapter adapter, AreaViewHolder areaViewHolder) {
        this.adapter = adapter;
        holder = areaViewHolder;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onCityPicked(holder.getAdapterPosition());
    }
}
