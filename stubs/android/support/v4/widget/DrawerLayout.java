// Stand-in for the support library's android.support.v4.widget.DrawerLayout: a framework FrameLayout whose child
// with a start (or end) layout_gravity is a drawer, hidden until opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class DrawerLayout extends android.widget.FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    private int lockMode = LOCK_MODE_UNLOCKED;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The child's absolute horizontal gravity, 0 for the content. */
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View drawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == wanted) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) == Gravity.LEFT || side(child) == Gravity.RIGHT) {
            child.setVisibility(GONE);
        }
    }

    /** Sets the lock mode of the start drawer: locked closed closes it. */
    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            closeDrawer(Gravity.START);
        }
    }

    /** Opens the drawer at the gravity. */
    public void openDrawer(int gravity) {
        View drawer = drawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
        }
    }

    /** Closes the drawer at the gravity. */
    public void closeDrawer(int gravity) {
        View drawer = drawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /** Whether the view is a drawer and open. */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getParent() == this && side(drawer) != 0 && drawer.getVisibility() == VISIBLE;
    }
}
