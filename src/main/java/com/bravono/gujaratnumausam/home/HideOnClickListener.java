/*
 * Click handler that hides the given container; the HD it receives is not stored.
 */
package com.bravono.gujaratnumausam.home;

import android.view.View;
import android.view.ViewGroup;

final class HideOnClickListener implements View.OnClickListener {
    private ViewGroup container;

    HideOnClickListener(HD homeActivity, ViewGroup viewGroup) {
        // The view group is fixed when the listener is built; clicks never change which container
        // is hidden.
        this.container = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        // The container hides and takes no layout space.
        this.container.setVisibility(View.GONE);
    }
}
