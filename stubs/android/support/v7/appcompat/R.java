// Stand-in for the app-compat library's resource class android.support.v7.appcompat.R: the color state list item
// styleable.
package android.support.v7.appcompat;

public final class R {
    public static final class styleable {
        /** android:color, android:alpha and the app's alpha attribute, in ascending id order. */
        public static final int[] ColorStateListItem = {android.R.attr.color, android.R.attr.alpha,
                com.bravono.gujaratnumausam.R.attr.alpha};
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_alpha = 2;
    }
}
