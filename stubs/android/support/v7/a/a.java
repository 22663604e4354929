// Stand-in for the app-compat library's resource class android.support.v7.a.a: the color state list item styleable.
package android.support.v7.a;

import com.bravono.gujaratnumausam.R;

public final class a {
    /** android:color, android:alpha and the app's alpha attribute, in ascending id order. */
    public static final int[] ay = {android.R.attr.color, android.R.attr.alpha, R.attr.alpha};
    public static final int az = 0;
    public static final int aA = 1;
    public static final int aB = 2;
}
