/*
 * Holds the views of one image-based forecast row: the date text, the condition, description and
 * day images, and three slots for temperature digits. All of them are found once by id in the
 * inflated layout.
 */
package com.bravono.gujaratnumausam.forecast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.R;

final class ForecastViewHolder extends RecyclerView.ViewHolder {

    TextView dateText;
    ImageView conditionIcon;
    ImageView descIcon;
    ImageView dayImage;
    /**
     * Fixed at three, which caps how many digits ForecastAdapter can draw.
     */
    ImageView[] digitViews = new ImageView[3];

    ForecastViewHolder(ForecastAdapter adapter, View itemView) {
        super(itemView);
        dateText = (TextView) itemView.findViewById(R.id.myAagahiDate);
        conditionIcon = (ImageView) itemView.findViewById(R.id.conditionImageView);
        descIcon = (ImageView) itemView.findViewById(R.id.myAagahiDesc);
        dayImage = (ImageView) itemView.findViewById(R.id.dayIV);
        digitViews[0] = (ImageView) itemView.findViewById(R.id.t0);
        digitViews[1] = (ImageView) itemView.findViewById(R.id.t1);
        digitViews[2] = (ImageView) itemView.findViewById(R.id.t2);
    }
}
