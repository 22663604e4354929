/*
 * Binds a list of Forecast entries to English rows in a RecyclerView. Each row shows the date, a
 * capitalized day name, a condition icon, a capitalized description and a Celsius temperature. The
 * list passed in is held by reference, and setItems replaces its contents in place before
 * redrawing.
 */
package com.bravono.gujaratnumausam.forecast;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.imaging.WeatherIcons;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

import java.util.ArrayList;

public final class EnglishForecastAdapter extends RecyclerView.Adapter {

    private ArrayList items = new ArrayList();
    private Context context;
    private ItemClickCallback listener;

    public EnglishForecastAdapter(Activity context, ArrayList items, ItemClickCallback listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for that same position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.aagahi_rc_single_item_en, parent, false);
        EnglishViewHolder viewHolder = new EnglishViewHolder(this, view);

        view.setOnClickListener(new EnglishClickListener(this, viewHolder));

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EnglishViewHolder h = (EnglishViewHolder) holder;

        h.dateText.setText(((Forecast) items.get(position)).getDate());
        // getDayName parses the date with the dd-MM-yyyy pattern, so dates must already be in that
        // form before binding.
        h.dayText.setText(WeatherUtils.capitalizeWords(WeatherUtils.getDayName(((Forecast) items.get(position)).getDate(),
                "dd-MM-yyyy")));
        h.conditionIcon.setImageResource(WeatherIcons.getIcon(((Forecast) items.get(position)).getId(), true));
        h.descText.setText(WeatherUtils.capitalizeWords(WeatherUtils.getWeatherDescription(((Forecast) items.get(
                position)).getId())));
        h.tempText.setText(String.valueOf(WeatherUtils.toCelsius(((Forecast) items.get(position)).getTemperature())));
    }

    /**
     * Null or empty input is ignored and the current rows stay. The argument must be a different
     * list from the held one, because the held list is cleared before the copy.
     */
    public final void setItems(ArrayList items) {
        if (items != null && items.size() != 0) {
            if (this.items != null && this.items.size() > 0) {
                this.items.clear();
            }
            if (this.items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }
}
