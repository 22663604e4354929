// Stand-in for the support library's android.support.v4.view.ViewPager: a framework FrameLayout showing its
// adapter's current page; setCurrentItem turns the page, and the listener hears each change and the first layout.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private int current;
    private Object page;
    private boolean laidOut;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the adapter and shows its first page. */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        if (adapter != null && adapter.getCount() > 0) {
            page = adapter.instantiateItem(this, 0);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the page at the position, kept within the adapter's pages. */
    public void setCurrentItem(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, adapter.getCount() - 1));
        if (position == current) {
            return;
        }
        adapter.destroyItem(this, current, page);
        current = position;
        page = adapter.instantiateItem(this, current);
        if (listener != null) {
            listener.onPageSelected(current);
            listener.onPageScrolled(current, 0f, 0);
        }
    }

    /** Hears the pager's page changes. */
    public interface OnPageChangeListener {
        /** The pager shows the page at the position, scrolled by the offset. */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** The page at the position became the current one. */
        void onPageSelected(int position);

        /** The pager's scroll state changed. */
        void onPageScrollStateChanged(int state);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut && adapter != null) {
            laidOut = true;
            if (listener != null) {
                listener.onPageScrolled(current, 0f, 0);
            }
        }
    }
}
