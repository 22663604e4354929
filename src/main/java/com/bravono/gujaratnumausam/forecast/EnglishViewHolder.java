/*
 * Holds the five views of one English forecast row, found once by id in the inflated item layout
 * so that binding does not search the view tree again.
 */
package com.bravono.gujaratnumausam.forecast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.R;

final class EnglishViewHolder extends RecyclerView.ViewHolder {

    TextView dateText;
    ImageView conditionIcon;
    TextView dayText;
    TextView tempText;
    TextView descText;

    EnglishViewHolder(EnglishForecastAdapter adapter, View itemView) {
        super(itemView);
        dateText = (TextView) itemView.findViewById(R.id.myAagahiDate);
        conditionIcon = (ImageView) itemView.findViewById(R.id.conditionImageView);
        // descText is a TextView here, while ForecastViewHolder's layout uses the same id for an
        // ImageView.
        descText = (TextView) itemView.findViewById(R.id.myAagahiDesc);
        dayText = (TextView) itemView.findViewById(R.id.dayTV);
        tempText = (TextView) itemView.findViewById(R.id.tempt);
    }
}
