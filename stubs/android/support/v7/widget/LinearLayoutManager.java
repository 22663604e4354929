// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager: items one under another.
// The app's lists are all vertical and not reversed, so orientation and reversal are taken and not used.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
