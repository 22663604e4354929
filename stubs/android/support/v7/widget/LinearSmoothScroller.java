// Stand-in for the support library's android.support.v7.widget.LinearSmoothScroller: the offset that
// calculateDtToFit gives for the target item is what the list scrolls by.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.PointF;

public class LinearSmoothScroller {
    static final int SNAP_TO_ANY = 0;
    int targetPosition = -1;

    public LinearSmoothScroller(Context context) {
    }

    public void setTargetPosition(int position) {
        targetPosition = position;
    }

    /** The direction to scroll in to reach the item at the position: none here, the offset below is what moves. */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    /**
     * The offset that brings the item (viewStart..viewEnd) into the box (boxStart..boxEnd): none when it is
     * already inside, else the least move that shows its start, or its end.
     */
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (boxStart > viewStart) {
            return boxStart - viewStart;
        }
        if (boxEnd < viewEnd) {
            return boxEnd - viewEnd;
        }
        return 0;
    }
}
