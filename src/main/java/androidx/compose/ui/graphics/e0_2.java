/*
 * Looks up the notification channel with one fixed id; the platform returns null when no such
 * channel exists.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class e0_2 {
    public static NotificationChannel b(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
}
