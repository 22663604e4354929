// Stand-in for the support library's android.support.v4.graphics.ColorUtils.
package android.support.v4.graphics;

public final class ColorUtils {
    /** The colour with its alpha replaced. */
    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
