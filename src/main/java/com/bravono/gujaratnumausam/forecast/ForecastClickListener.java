/*
 * Click handler for each ForecastAdapter row; on a click it reads the row's current position from
 * its holder and does nothing further with it.
 */
package com.bravono.gujaratnumausam.forecast;

import android.view.View;

final class ForecastClickListener implements View.OnClickListener {
    private ForecastAdapter adapter;
    private ForecastViewHolder holder;

    ForecastClickListener(ForecastAdapter adapter, ForecastViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.getAdapterPosition();
    }
}
