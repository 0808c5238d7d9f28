/*
 * Holds an empty no-op method and one that turns on unbuffered-I/O detection in a StrictMode
 * thread-policy builder.
 */
package app.chat.notifications;

import android.os.StrictMode;

public final class StrictModeHelper {
    public static void noop() {}
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
        threadPolicyBuilder.detectUnbufferedIo();
    }
}
