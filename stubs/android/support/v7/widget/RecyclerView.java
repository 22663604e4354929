// Stand-in for the support library's android.support.v7.widget.RecyclerView: a framework ScrollView that lays out a
// holder for every item of its adapter, one under another, or in rows of columns for a GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        populate();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        populate();
    }

    /** Has fixed size: only an optimisation in the library; every change lays this list out again here. */
    public void setHasFixedSize(boolean fixedSize) {
    }

    /** Smoothly scrolls to the item at the position, through the layout manager. */
    public void smoothScrollToPosition(int position) {
        if (layout != null) {
            layout.smoothScrollToPosition(this, new State(), position);
        }
    }

    /** Creates and binds a holder for each item of the adapter; nothing shows without a layout manager. */
    void populate() {
        content.removeAllViews();
        holders.clear();
        if (adapter == null || layout == null) {
            return;
        }
        int columns = layout.columns();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewGroup parent = content;
            if (columns > 1) {
                if (i % columns == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(columns);
                    content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                parent = row;
            }
            ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            if (columns > 1) {
                parent.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            } else {
                parent.addView(holder.itemView);
            }
            holders.add(holder);
        }
    }

    /** The top of the item at the position, within the scrolled content. */
    int offsetOf(int position) {
        View view = holders.get(position).itemView;
        int top = view.getTop();
        for (View parent = (View) view.getParent(); parent != content; parent = (View) parent.getParent()) {
            top += parent.getTop();
        }
        return top;
    }

    /** Moves the scroller's target item by the offset that the scroller computes for it. */
    void startScroll(LinearSmoothScroller scroller) {
        if (scroller.targetPosition < 0 || scroller.targetPosition >= holders.size()) {
            return;
        }
        int start = offsetOf(scroller.targetPosition) - getScrollY();
        int end = start + holders.get(scroller.targetPosition).itemView.getHeight();
        smoothScrollBy(0, -scroller.calculateDtToFit(start, end, getPaddingTop(), getHeight() - getPaddingBottom(),
                LinearSmoothScroller.SNAP_TO_ANY));
    }

    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Creates and binds the list's holders again. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The holder's position in the adapter, -1 before it is bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int columns() {
            return 1;
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }

        public void startSmoothScroll(LinearSmoothScroller scroller) {
            if (recyclerView != null) {
                recyclerView.startScroll(scroller);
            }
        }
    }

    /** Scroll state handed to the layout manager; this list keeps none. */
    public static class State {
    }
}
