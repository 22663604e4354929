/*
 * RecyclerView adapter that shows ad entries as rows with an icon and an app name.
 * onCreateViewHolder inflates a row and attaches a click handler once per holder. onBindViewHolder
 * loads the icon from the dit/icons folder under the app storage root and falls back to a bundled
 * default icon. Taps reach the listener as adapter positions.
 */
package com.bravono.gujaratnumausam.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;

import java.io.File;
import java.util.ArrayList;

public final class AdsAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList items;
    /**
     * Package-private so AdsItemClickAdapter can reach it on each click.
     */
    AdsItemClickListener listener;

    public AdsAdapter(Activity activity, ArrayList items, AdsItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.dit_ads_dialog_rc_single_item, parent, false);
        AdsViewHolder adsViewHolder = new AdsViewHolder(this, itemView);
        // The handler keeps the holder and reads its position when the row is tapped, so rebinding
        // needs no new listener.
        itemView.setOnClickListener(new AdsItemClickAdapter(this, adsViewHolder));
        return adsViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
        // For example, the icon name "a.png" resolves to <storage root>/dit/icons/a.png, where
        // downloaded icons are expected to be.
        File file = new File(new File(new File(AppUtils.getStorageRoot(this.activity), "dit"), "icons"), ((AdsItem) this.items.get(position)).getIconName());
        if (file.exists()) {
            try {
                adsViewHolder.icon.setImageBitmap(Bitmap.createBitmap(BitmapFactory.decodeFile(file.getAbsolutePath())));
            } catch (Exception e) {
                adsViewHolder.icon.setImageResource(R.drawable.def_free_app_icon);
            }
        } else {
            adsViewHolder.icon.setImageResource(R.drawable.def_free_app_icon);
        }
        adsViewHolder.text.setText(((AdsItem) this.items.get(position)).getAppName());
    }
}
