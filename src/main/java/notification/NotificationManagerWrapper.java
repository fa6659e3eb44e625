package notification;

import android.app.NotificationManager;
import android.content.Context;

/** Holds the system NotificationManager of a context. */
public final class NotificationManagerWrapper {
    public final NotificationManager notificationManager;

    public NotificationManagerWrapper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
