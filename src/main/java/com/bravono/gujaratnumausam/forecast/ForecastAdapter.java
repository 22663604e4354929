/*
 * Binds Forecast entries to RecyclerView rows that are drawn mostly with images. Each row has a
 * day image from the date, plus a condition icon and a description icon from the weather id. The
 * Celsius temperature is spelled out digit by digit with bitmaps in up to three image slots. The
 * list is held by reference and refilled in place by setItems.
 */
package com.bravono.gujaratnumausam.forecast;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.imaging.WeatherIcons;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

import java.util.ArrayList;

public final class ForecastAdapter extends RecyclerView.Adapter {

    private ArrayList items = new ArrayList();
    private Context context;
    private ItemClickCallback listener;

    public ForecastAdapter(Activity context, ArrayList items, ItemClickCallback listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // One view type per position, so a recycled holder is reused only at the same position.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.aagahi_rc_single_item, parent, false);
        ForecastViewHolder viewHolder = new ForecastViewHolder(this, view);

        view.setOnClickListener(new ForecastClickListener(this, viewHolder));

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ForecastViewHolder h = (ForecastViewHolder) holder;

        h.dateText.setText(((Forecast) items.get(position)).getDate());
        // The date must already be in dd-MM-yyyy form, matching the pattern passed to getDayIcon.
        h.dayImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), WeatherUtils.getDayIcon(
                ((Forecast) items.get(position)).getDate(), "dd-MM-yyyy", 1)));
        h.conditionIcon.setImageResource(WeatherIcons.getIcon(((Forecast) items.get(position)).getId(), true));
        h.descIcon.setImageResource(WeatherUtils.getWeatherIcon(((Forecast) items.get(position)).getId()));

        try {
            // Each digit character picks its bitmap by indexing CityNames.textDigitIds with the
            // digit's value. A character that is not a digit leaves its slot's image as it was.
            String temperature = String.valueOf(WeatherUtils.toCelsius(((Forecast) items.get(position)).getTemperature()));
            for (int a = 0; a < temperature.length(); a++) {
                if (Character.isDigit(temperature.charAt(a))) {
                    h.digitViews[a].setImageBitmap(BitmapFactory.decodeResource(context.getResources(), CityNames.textDigitIds[Integer.parseInt(String.valueOf(temperature.charAt(a)))], new BitmapFactory.Options()));
                }
            }

            // Example: "25" fills slots 0 and 1 and hides slot 2. Slots in use are shown again, as a
            // rebound holder may have hidden them before.
            for (int a = 0; a < h.digitViews.length; a++) {
                if (a >= temperature.length()) {
                    h.digitViews[a].setVisibility(View.GONE);
                } else {
                    h.digitViews[a].setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // A digit at a fourth position throws on digitViews, as does a failed decode, and
            // every slot is then hidden.
            for (int a = 0; a < h.digitViews.length; a++) {
                h.digitViews[a].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null or empty input keeps the current rows. The argument must not be the held list itself,
     * because that list is cleared before the copy.
     */
    public final void setItems(ArrayList items) {
        if (items != null && items.size() != 0) {
            if (this.items != null && this.items.size() > 0) {
                this.items.clear();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
