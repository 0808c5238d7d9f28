/*
 * Builds a notification channel and a bitmap through platform constructors.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public final class L_2 {
    /**
     * The channel id is fixed, so every call describes the same channel; only the visible name
     * comes from str, at default importance.
     */
    public static NotificationChannel a(String str) {
        return new NotificationChannel("fcm_fallback_notification_channel", str, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * No display metrics are passed, so the bitmap's density is not taken from any display.
     */
    public static Bitmap b(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config, hasAlpha, colorSpace);
    }
}
