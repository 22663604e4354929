// Stand-in for the support library's PagerAdapter under its short name x: a() page count, a(ViewGroup, int)
// makes a page, a(ViewGroup, int, Object) removes it, a(View, Object) tells whether a view is that page.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class x {
    public abstract int a();

    public abstract Object a(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object page);

    public abstract boolean a(View view, Object page);
}
