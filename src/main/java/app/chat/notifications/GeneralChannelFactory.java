/*
 * Builds a notification channel with the fixed id "General", the caller's text as its user-visible
 * name, and default importance.
 */
package app.chat.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class GeneralChannelFactory {
    public static NotificationChannel createGeneralChannel(String updateTitle) {
        return new NotificationChannel("General", updateTitle, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
