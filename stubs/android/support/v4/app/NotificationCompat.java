// Stand-in for the support library's android.support.v4.app.NotificationCompat: its Builder builds a framework
// Notification.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

public class NotificationCompat {
    public static class Builder {
        private final Context context;
        private final String channelId;
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContent(RemoteViews views) {
            builder.setCustomContentView(views);
            return this;
        }

        /** Builds the notification, creating its channel first where the system needs one. */
        public Notification build() {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creates a missing channel named after its id, at default importance; the library's
            // builder creates no channel and leaves that to the app.
            if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
            return builder.build();
        }
    }
}
