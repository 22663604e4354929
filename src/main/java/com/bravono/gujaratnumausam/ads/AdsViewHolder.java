/*
 * Holds the icon and label views of one ad row, looked up once here so each bind can set them
 * without searching the view tree again.
 */
package com.bravono.gujaratnumausam.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.R;

final class AdsViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView text;

    AdsViewHolder(AdsAdapter adapter, View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.dit_ad_icon);
        this.text = (TextView) view.findViewById(R.id.dit_ad_text);
    }
}
