/*
 * Loads color state lists and drawables with AppCompat behaviour. On API 23 and later, color
 * lookups go straight to the framework. On older versions they are served from a per-Context
 * cache, or inflated from XML through AppCompatColorStateListInflater and cached, or else left to
 * ContextCompat. Cache entries record the configuration they were loaded under, and a lookup drops
 * an entry whose configuration no longer matches. Drawables are delegated to
 * AppCompatDrawableManager.
 */
package android.support.v7.content.res;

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

public final class AppCompatResources {
    /**
     * All reads and writes of caches happen inside a synchronized block on this lock.
     */
    private static final Object cacheLock = new Object();
    /**
     * Keys are Contexts held weakly, so a context's cache can go once the context is no longer
     * strongly reachable. Values are SparseArrays from resource id to cache entry.
     */
    private static final WeakHashMap caches = new WeakHashMap(0);
    /**
     * One reusable TypedValue per thread, filled by inflateColorStateList.
     */
    private static final ThreadLocal typedValues = new ThreadLocal();

    public static ColorStateList getColorStateList(Context context, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(i);
        }
        ColorStateList cachedColorStateList = getCachedColorStateList(context, i);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        // Inflation runs outside the lock, so two threads can both miss the cache and inflate the
        // same id.
        ColorStateList loadColorStateListFromXml = inflateColorStateList(context, i);
        if (loadColorStateListFromXml != null) {
            synchronized (cacheLock) {
                SparseArray sparseArray = (SparseArray) caches.get(context);
                if (sparseArray == null) {
                    sparseArray = new SparseArray();
                    caches.put(context, sparseArray);
                }
                // The entry stores the configuration at load time so a later lookup can detect a
                // change.
                sparseArray.append(i, new AppCompatColorStateListInflater(loadColorStateListFromXml, context.getResources().getConfiguration()));
            }
            return loadColorStateListFromXml;
        }
        // Reached when the resource is a plain color or its XML failed to parse.
        return ContextCompat.getColorStateList(context, i);
    }

    public static Drawable getDrawable(Context context, int i) {
        return AppCompatDrawableManager.get().getDrawable(context, i);
    }

    /**
     * Returns null for plain color values and for XML that fails to parse. In both cases the
     * caller falls back to ContextCompat.
     */
    private static ColorStateList inflateColorStateList(Context context, int i) {
        XmlResourceParser xmlResourceParser;
        ColorStateList colorStateList;
        Resources resources = context.getResources();
        TypedValue typedValue = (TypedValue) typedValues.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            typedValues.set(typedValue);
        }
        // Passing true resolves references, so an alias to a color is seen as the color itself.
        resources.getValue(i, typedValue, true);
        // Plain color values are not XML color state lists.
        boolean isColorInt = typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
        if (isColorInt) {
            return null;
        }
        xmlResourceParser = resources.getXml(i);
        try {
            colorStateList = AppCompatColorStateListInflater.createFromXml(resources, xmlResourceParser, context.getTheme());
            return colorStateList;
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            colorStateList = null;
        } finally {
            // The parser is closed on every path, including after an exception.
            xmlResourceParser.close();
        }
        return colorStateList;
    }

    private static ColorStateList getCachedColorStateList(Context context, int i) {
        synchronized (cacheLock) {
            SparseArray sparseArray = (SparseArray) caches.get(context);
            // No map, or an empty map, for this context means a miss.
            if (!(sparseArray == null || sparseArray.size() <= 0)) {
                AppCompatColorStateListInflater entry = (AppCompatColorStateListInflater) sparseArray.get(i);
                if (entry != null) {
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.value;
                    }
                    // A stale entry is removed, so the next call inflates again under the new
                    // configuration.
                    sparseArray.remove(i);
                }
            }
            return null;
        }
    }
}
