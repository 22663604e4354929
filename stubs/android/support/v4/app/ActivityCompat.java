// Stand-in for the support library's android.support.v4.app.ActivityCompat: hands on to the framework Activity.
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    /** Finishes this activity and those below it in the task with the same affinity. */
    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
