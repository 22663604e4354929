/*
 * Click handler that hides the given panel; GONE, unlike INVISIBLE, also frees the space it took
 * in layout.
 */
package com.bravono.gujaratnumausam.h_h.english;

import android.view.View;
import android.view.ViewGroup;

final class HideOnClickListener implements View.OnClickListener {

    private ViewGroup panel;

    HideOnClickListener(HD_EN activity, ViewGroup viewGroup) {
        panel = viewGroup;
    }

    @Override
    public final void onClick(View v) {
        panel.setVisibility(View.GONE);
    }

}
