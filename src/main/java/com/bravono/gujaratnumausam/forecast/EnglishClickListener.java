/*
 * Click handler set on each English forecast row; on a click it reads the row's current position
 * from its view holder and does nothing further with it.
 */
package com.bravono.gujaratnumausam.forecast;

import android.view.View;

final class EnglishClickListener implements View.OnClickListener {
    private EnglishForecastAdapter adapter;
    private EnglishViewHolder holder;

    EnglishClickListener(EnglishForecastAdapter adapter, EnglishViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.getAdapterPosition();
    }
}
