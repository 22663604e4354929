/*
 * Routes a click on its view to the home screen's area chooser, ignoring which view was clicked.
 */
package com.bravono.gujaratnumausam.home;

import android.view.View;

final class ChangeCityClickListener implements View.OnClickListener {
    private HD activity;

    ChangeCityClickListener(HD homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passes the fixed value 444 to HD.openAreaChooser.
        HD.openAreaChooser(this.activity, 444);
    }
}
