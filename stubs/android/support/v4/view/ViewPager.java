// Stand-in for the support library's android.support.v4.view.ViewPager: a framework FrameLayout showing its
// adapter's current page; b(int) turns the page, and the listener hears each change and the first layout.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private x adapter;
    private ba listener;
    private int current;
    private Object page;
    private boolean laidOut;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the adapter and shows its first page. */
    public void a(x adapter) {
        this.adapter = adapter;
        current = 0;
        if (adapter != null && adapter.a() > 0) {
            page = adapter.a(this, 0);
        }
    }

    public x a() {
        return adapter;
    }

    public void a(ba listener) {
        this.listener = listener;
    }

    /** Shows the page at the position, kept within the adapter's pages. */
    public void b(int position) {
        if (adapter == null || adapter.a() == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, adapter.a() - 1));
        if (position == current) {
            return;
        }
        adapter.a(this, current, page);
        current = position;
        page = adapter.a(this, current);
        if (listener != null) {
            listener.a(current);
            listener.a(current, 0f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut && adapter != null) {
            laidOut = true;
            if (listener != null) {
                listener.a(current, 0f);
            }
        }
    }
}
