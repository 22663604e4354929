// Stand-in for the design library's TabLayout.OnTabSelectedListener under its short name bp.
package android.support.design.widget;

public interface bp {
    /** The tab was selected. */
    void a(bu tab);
}
