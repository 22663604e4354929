// Stand-in for the support library's ContextCompat under its short name android.support.v4.b.a_2.
package android.support.v4.b;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class a_2 extends ContextCompat {
    public static Drawable a(Context context, int id) {
        return getDrawable(context, id);
    }

    public static ColorStateList b(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static int c(Context context, int id) {
        return getColor(context, id);
    }
}
