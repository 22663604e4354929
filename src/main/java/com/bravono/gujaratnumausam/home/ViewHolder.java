/*
 * Row holder stored as a tag by CityListAdapter, so getView reaches the row's TextView without
 * another findViewById.
 */
package com.bravono.gujaratnumausam.home;

import android.widget.TextView;

final class ViewHolder {
    TextView textView;

    ViewHolder() {
    }
}
