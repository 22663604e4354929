// Stand-in for the support library's ActivityCompat under its short name android.support.v4.a.a.
package android.support.v4.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class a extends ActivityCompat {
    /** Finishes this activity and those below it in the task with the same affinity. */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }

    /** Whether to show a rationale before asking for the permission. */
    public static boolean a(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
