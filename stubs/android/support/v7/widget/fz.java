// Stand-in for the support library's RecyclerView.ViewHolder under its short name fz.
package android.support.v7.widget;

import android.view.View;

public abstract class fz extends RecyclerView.ViewHolder {
    public fz(View itemView) {
        super(itemView);
    }
}
