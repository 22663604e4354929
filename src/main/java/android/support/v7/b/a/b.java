package android.support.v7.b.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class b {
    /**
     * Lock guarding the per-context cache below.
     */
    private static final Object c = new Object();
    /**
     * Weak keys let a context's cached lists go away together with the context.
     */
    private static final WeakHashMap b = new WeakHashMap(0);
    /**
     * Per-thread reusable TypedValue, so lookups need no lock and allocate once.
     */
    private static final ThreadLocal a_3 = new ThreadLocal();

    /**
     * API 23 and later use the framework directly, with no cache. Otherwise the order is cache,
     * then XML inflation, then the fallback call.
     */
    public static ColorStateList a(Context context, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(i);
        }
        ColorStateList cachedColorStateList = d(context, i);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        ColorStateList loadColorStateListFromXml = c(context, i);
        if (loadColorStateListFromXml != null) {
            synchronized (c) {
                SparseArray sparseArray = (SparseArray) b.get(context);
                if (sparseArray == null) {
                    sparseArray = new SparseArray();
                    b.put(context, sparseArray);
                }
                // Stored with the current configuration so that a later change invalidates it.
                sparseArray.append(i, new a(loadColorStateListFromXml, context.getResources().getConfiguration()));
            }
            return loadColorStateListFromXml;
        }
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, i);
        return colorStateList;
    }

    public static Drawable b(Context context, int i) {
        return AppCompatDrawableManager.get().getDrawable(context, i);
    }

    private static ColorStateList c(Context context, int i) {
        XmlResourceParser xmlResourceParser;
        ColorStateList colorStateList;
        Resources resources = context.getResources();
        TypedValue typedValue = (TypedValue) a_3.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            a_3.set(typedValue);
        }
        // References are resolved, so the type describes the final value.
        resources.getValue(i, typedValue, true);
        // Types 28 to 31 are plain color values, not XML color state lists.
        boolean isColorInt = typedValue.type >= 28 && typedValue.type <= 31;
        if (isColorInt) {
            return null;
        }
        Resources resources2 = context.getResources();
        xmlResourceParser = resources2.getXml(i);
        try {
            colorStateList = a.a(resources2, xmlResourceParser, context.getTheme());
            return colorStateList;
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            colorStateList = null;
        } finally {
            xmlResourceParser.close();
        }
        return colorStateList;
    }

    private static ColorStateList d(Context context, int i) {
        synchronized (c) {
            SparseArray sparseArray = (SparseArray) b.get(context);
            if (!(sparseArray == null || sparseArray.size() <= 0)) {
                a entry = (a) sparseArray.get(i);
                if (entry != null) {
                    // An entry is reused only under an equal configuration. Otherwise it is
                    // removed so the list gets reloaded.
                    if (entry.b.equals(context.getResources().getConfiguration())) {
                        ColorStateList colorStateList = entry.a_3;
                        return colorStateList;
                    }
                    sparseArray.remove(i);
                }
            }
            return null;
        }
    }
}
