// Stand-in for the support library's RecyclerView.Adapter under its short name ey: a() count, a(int) view type,
// a(ViewGroup, int) creates a holder, a(fz, int) binds it, b() notifies a change.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class ey extends RecyclerView.Adapter {
    public abstract int a();

    public int a(int position) {
        return 0;
    }

    public abstract fz a(ViewGroup parent, int viewType);

    public abstract void a(fz holder, int position);

    public final void b() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return a(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a((fz) holder, position);
    }
}
