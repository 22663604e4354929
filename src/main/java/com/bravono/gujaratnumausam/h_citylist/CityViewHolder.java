/*
 * Caches a row's ImageView in the view tag so rebinding skips findViewById.
 */
package com.bravono.gujaratnumausam.h_citylist;

import android.widget.ImageView;

class CityViewHolder {
	ImageView image;
}
