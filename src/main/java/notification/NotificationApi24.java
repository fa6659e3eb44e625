package notification;

import android.app.NotificationManager;

/** Notification calls available from API 24. */
public final class NotificationApi24 {
    private NotificationApi24() {
    }

    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }
}
