/*
 * Thin wrappers over platform graphics and receiver-registration calls.
 */
package app.trade.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.ColorSpace;

public final class GraphicsCompat {

    public static float getColorSpaceMin(ColorSpace colorSpace) {
        // Returns the minimum value of the color space's first component.
        return colorSpace.getMinValue(0);
    }

    /**
     * Registers the given broadcast receiver as exported.
     */
    public static Intent registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void clipOutRect(Canvas canvas, float left, float right, float bottom) {
        // Top is fixed at 0, so the excluded rectangle runs from the canvas top down to bottom,
        // between left and right.
        canvas.clipOutRect(left, 0, right, bottom);
    }
}
