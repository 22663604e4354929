/*
 * Item-click callback handed to FC_EN's adapter; it ignores the activity it is given and adds no
 * behaviour.
 */
package com.bravono.gujaratnumausam.h_f.en;

import com.bravono.gujaratnumausam.forecast.ItemClickCallback;

final class ForecastEnListener implements ItemClickCallback {

    ForecastEnListener(FC_EN fc_en) {
    }
}
