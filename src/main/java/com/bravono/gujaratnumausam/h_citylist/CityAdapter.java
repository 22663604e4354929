/*
 * Feeds city row images to a ListView. Each row shows one Bitmap from the items list with an
 * animation and a click listener carrying its position. The row matching the selected index gets
 * one background and every other row gets another. The context must be an AL activity, because
 * RowClickListener casts it to return the chosen city.
 */
package com.bravono.gujaratnumausam.h_citylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bravono.gujaratnumausam.R;

import java.util.ArrayList;

final class CityAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final Animation animation;
	final Context context;
	private ArrayList items;
	/**
	 * Starts at 0, so row 0 is painted as selected until setSelected is called; -1 marks no row.
	 */
	private int selected;

	CityAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) this.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.animation = AnimationUtils.loadAnimation(context, R.anim.anim_1);
	}

	final void setSelected(int index) {
		selected = index;
	}

	/**
	 * Swaps the list reference and triggers a redraw, so rows reflect the new list.
	 */
	final void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the bitmap.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		CityViewHolder holder;
		if (view == null) {
			// inflate the layout
			view = inflater.inflate(R.layout.custom_single_row, null);

			// well set up the ViewHolder
			holder = new CityViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.myImageView);

			// store the holder with the view.
			view.setTag(holder);
		} else {
			// we've just avoided calling findViewById() on resource everytime
			// just use the viewHolder
			holder = (CityViewHolder) view.getTag();
		}
		if (items.size() > 0) {
			holder.image.setImageBitmap((Bitmap) items.get(position));
			try {
				holder.image.startAnimation(animation);
			} catch (Exception e) {
			}
			// A new listener is made on each bind, so a recycled row reports the position it now
			// shows.
			view.setOnClickListener(new RowClickListener(this, position));
		}

		// Paint row if selected:
		if (selected == position) {
			view.setBackgroundResource(R.drawable.sb_2);
		} else {
			view.setBackgroundResource(R.drawable.sb_0);
		}
		return view;
	}
}
