// Stand-in for the support library's NotificationCompat.Builder (android.support.v4.a.bp): builds a framework Notification.
package android.support.v4.a;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

public class bp {
    private final Context context;
    private final String channelId;
    private final Notification.Builder builder;

    public bp(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        builder = new Notification.Builder(context, channelId);
    }

    /** Content intent. */
    public bp a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Small icon. */
    public bp a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Custom content view. */
    public bp a(RemoteViews views) {
        builder.setCustomContentView(views);
        return this;
    }

    /** Builds the notification, creating its channel first where the system needs one. */
    public Notification a() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        return builder.build();
    }
}
