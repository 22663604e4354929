// Stand-in for the support library's ViewPager.OnPageChangeListener under its short name ba.
package android.support.v4.view;

public interface ba {
    /** The pager shows the page at the position, scrolled by the offset. */
    void a(int position, float positionOffset);

    /** The page at the position became the current one. */
    void a(int position);

    /** The pager's scroll state changed. */
    void b(int state);
}
