/*
 * Builds a fixed-id notification channel and a short one-shot vibration effect.
 */
package app.notification;

import android.app.NotificationChannel;
import android.os.VibrationEffect;

public final class NotificationUtils {
    public static NotificationChannel createNotificationChannel(String name) {
        // Importance 4 equals NotificationManager.IMPORTANCE_HIGH; the id is fixed, so only the
        // name varies between calls.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static VibrationEffect createOneShotVibration() {
        // Vibrates for 100 ms; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        return VibrationEffect.createOneShot(100, -1);
    }
}
