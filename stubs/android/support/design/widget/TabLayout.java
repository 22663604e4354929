// Stand-in for the design library's android.support.design.widget.TabLayout: a framework HorizontalScrollView
// holding a row of tabs (bu) with an indicator under the selected one. As in the library, the first tab added is
// selected, and each newly selected tab is told to the listeners (bp).
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final ArrayList<bu> tabs = new ArrayList<>();
    private final ArrayList<bp> listeners = new ArrayList<>();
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
    public bu a() {
        return new bu(this);
    }

    /** Adds the tab at the end, selecting it when it is the first. */
    public void a(bu tab) {
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (tabs.size() == 1) {
            select(tab);
        }
    }

    /** The tab at the position, or null. */
    public bu a(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public void a(bp listener) {
        listeners.add(listener);
    }

    /** The selected tab's position, -1 when there is none. */
    public int c() {
        return selected;
    }

    /** Scrolls the row so that the tab at the position, moved by the offset, is in the middle. */
    public void a(int position, float positionOffset, boolean updateSelectedText) {
        if (position >= 0 && position < tabs.size()) {
            scrollTo(scrollXFor(tabs.get(position).view, positionOffset), 0);
        }
    }

    private int scrollXFor(View tab, float offset) {
        return tab.getLeft() + Math.round(offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
    }

    void select(bu tab) {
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
        for (bp listener : new ArrayList<>(listeners)) {
            listener.a(tab);
        }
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
