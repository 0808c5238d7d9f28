/*
 * Fetches the channel with id "General" from the manager, the same id GeneralChannelFactory uses
 * when it builds the channel.
 */
package app.chat.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class GeneralChannelQuery {
    public static NotificationChannel getGeneralChannel(NotificationManager manager) {
        return manager.getNotificationChannel("General");
    }
}
