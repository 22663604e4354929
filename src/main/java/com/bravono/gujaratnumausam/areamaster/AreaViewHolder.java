package com.bravono.gujaratnumausam.areamaster;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravono.gujaratnumausam.R;

/**
 * Views are looked up once per inflated row. Gujarati mode uses iconView and the digit images,
 * other languages use the two text views, and itemLayout's background marks the selected row.
 */
final class AreaViewHolder extends RecyclerView.ViewHolder {
    TextView numberView;        // a digit in text format - english representation
    TextView cityNameView;      // the names of cities - english
    ImageView iconView;         // the city name in image format
    ImageView digit0View, digit1View, dotView;       // digit images of the item number

    LinearLayout itemLayout;

    AreaViewHolder(AreaAdapter areaAdapter, View root) {
        super(root);
        itemLayout = (LinearLayout) root.findViewById(R.id.area_master_ct_rcv_single_item);
        iconView = (ImageView) root.findViewById(R.id.imageView23);
        digit0View = (ImageView) root.findViewById(R.id.num_0);
        digit1View = (ImageView) root.findViewById(R.id.num_1);
        dotView = (ImageView) root.findViewById(R.id.num_dot);
        cityNameView = (TextView) root.findViewById(R.id.textViewCityEn);
        numberView = (TextView) root.findViewById(R.id.textViewNumEn);
    }
}
