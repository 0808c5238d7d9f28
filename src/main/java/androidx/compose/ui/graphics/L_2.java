package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public final class L_2 {
    /**
     * Every call uses the same channel id; str is only the user-visible name.
     */
    public static NotificationChannel a(String str) {
        // 3 = NotificationManager.IMPORTANCE_DEFAULT
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static Bitmap b(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // Null DisplayMetrics leaves the bitmap at the default density.
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config, hasAlpha, colorSpace);
    }
}
