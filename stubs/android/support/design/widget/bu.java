// Stand-in for the design library's TabLayout.Tab under its short name bu: a(layout) sets the custom view,
// a() gives it, e() selects the tab.
package android.support.design.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public final class bu {
    final TabLayout parent;
    final FrameLayout view;
    private View customView;

    bu(TabLayout parent) {
        this.parent = parent;
        view = new FrameLayout(parent.getContext());
        view.setOnClickListener(v -> e());
    }

    public bu a(int layout) {
        view.removeAllViews();
        customView = LayoutInflater.from(view.getContext()).inflate(layout, view, false);
        view.addView(customView);
        return this;
    }

    public View a() {
        return customView;
    }

    public void e() {
        parent.select(this);
    }
}
