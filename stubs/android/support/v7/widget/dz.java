// Stand-in for the support library's LinearSmoothScroller under its short name dz: the offset that
// a(int, int, int, int, int) gives for the target item is what the list scrolls by.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.PointF;

public class dz {
    static final int SNAP_TO_ANY = 0;
    int targetPosition = -1;

    public dz(Context context) {
    }

    public void setTargetPosition(int position) {
        targetPosition = position;
    }

    /** The direction to scroll in to reach the item at the position: none here, the offset below is what moves. */
    public PointF a(int targetPosition) {
        return null;
    }

    /**
     * The offset that brings the item (viewStart..viewEnd) into the box (boxStart..boxEnd): none when it is
     * already inside, else the least move that shows its start, or its end.
     */
    public int a(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (boxStart > viewStart) {
            return boxStart - viewStart;
        }
        if (boxEnd < viewEnd) {
            return boxEnd - viewEnd;
        }
        return 0;
    }
}
