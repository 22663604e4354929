/*
 * Caches a nav row's three child views so NavAdapter skips repeated lookups.
 */
package com.bravono.gujaratnumausam.h_h.nav;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView iconNameImage;
    ImageView icon;
    TextView label;
}
