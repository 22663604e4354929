// Stand-in for the design library's android.support.design.widget.TabLayout: a framework HorizontalScrollView
// holding a row of tabs with an indicator under the selected one. As in the library, the first tab added is
// selected, and each newly selected tab is told to the listeners.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicator = new Paint();
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TypedArray colors = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        indicator.setColor(colors.getColor(0, Color.WHITE));
        colors.recycle();
    }

    /** A new tab, not yet added. */
    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end, selecting it when it is the first. */
    public void addTab(Tab tab) {
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (tabs.size() == 1) {
            select(tab);
        }
    }

    /** The tab at the position, or null. */
    public Tab getTabAt(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** The selected tab's position, -1 when there is none. */
    public int getSelectedTabPosition() {
        return selected;
    }

    /** Scrolls the row so that the tab at the position, moved by the offset, is in the middle. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position >= 0 && position < tabs.size()) {
            scrollTo(scrollXFor(tabs.get(position).view, positionOffset), 0);
        }
    }

    private int scrollXFor(View tab, float offset) {
        return tab.getLeft() + Math.round(offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
    }

    void select(Tab tab) {
        int position = tabs.indexOf(tab);
        if (position < 0 || position == selected) {
            return;
        }
        if (selected >= 0) {
            tabs.get(selected).view.setSelected(false);
        }
        selected = position;
        tab.view.setSelected(true);
        smoothScrollTo(scrollXFor(tab.view, 0), 0);
        invalidate();
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    /** A tab: setCustomView(layout) sets its view, getCustomView() gives it, select() selects it. */
    public static final class Tab {
        final TabLayout parent;
        final FrameLayout view;
        private View customView;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = new FrameLayout(parent.getContext());
            view.setOnClickListener(v -> select());
        }

        public Tab setCustomView(int layout) {
            view.removeAllViews();
            customView = LayoutInflater.from(view.getContext()).inflate(layout, view, false);
            view.addView(customView);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public void select() {
            parent.select(this);
        }
    }

    public interface OnTabSelectedListener {
        /** The tab was selected. */
        void onTabSelected(Tab tab);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected >= 0) {
            View tab = tabs.get(selected).view;
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), strip.getBottom() - height, tab.getRight(), strip.getBottom(), indicator);
        }
    }
}
