// Stand-in for the support library's android.support.v7.widget.AppCompatDrawableManager: hands drawables on to the
// framework.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatDrawableManager {
    private static final AppCompatDrawableManager INSTANCE = new AppCompatDrawableManager();

    public static AppCompatDrawableManager get() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
