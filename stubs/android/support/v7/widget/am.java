// Stand-in for the support library's AppCompatDrawableManager (android.support.v7.widget.am): hands drawables on to the framework.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class am {
    private static final am INSTANCE = new am();

    public static am a() {
        return INSTANCE;
    }

    public Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}
