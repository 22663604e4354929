// Stand-in for the support library's android.support.v4.app.NotificationCompat: its Builder is the short-named bp.
package android.support.v4.app;

import android.content.Context;
import android.support.v4.a.bp;

public class NotificationCompat {
    public static class Builder extends bp {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }
    }
}
