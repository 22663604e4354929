/*
 * Smooth scroller for a RecyclerView that brings the target item to the middle of the visible area
 * rather than just into view.
 */
package com.bravono.gujaratnumausam.imaging;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;

final class CenteredSmoothScroller extends LinearSmoothScroller {

    CenteredSmoothScroller(final Context context) {
        super(context);
    }

    /**
     * Returns the container's center minus the item's center and ignores snapPreference; start and
     * end are the item's edges, and view_start and view_end are the container's. For a container
     * at 0..1000 and an item at 1200..1400, that is 500 - 1300 = -800.
     */
    @Override
    public final int calculateDtToFit(int start, int end, int view_start, int view_end, int snapPreference) {

        return view_start + (view_end - view_start) / 2 - (start + (end - start) / 2);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }
}
