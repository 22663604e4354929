/*
 * Click handler for one ad row that reports the holder's current adapter position to the adapter's
 * listener, read when tapped.
 */
package com.bravono.gujaratnumausam.ads;

import android.view.View;

final class AdsItemClickAdapter implements View.OnClickListener {
    private AdsAdapter adapter;
    private AdsViewHolder holder;

    AdsItemClickAdapter(AdsAdapter adapter, AdsViewHolder adsViewHolder) {
        this.adapter = adapter;
        this.holder = adsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.holder.getAdapterPosition());
    }
}
