// Stand-in for the support library's ColorUtils under its short name android.support.v4.c.a_2.
package android.support.v4.c;

public final class a_2 {
    /** The colour with its alpha replaced. */
    public static int b(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
