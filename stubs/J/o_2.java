// Stand-in for the Facebook SDK's entry point (not served; a shrunk build names it J.o_2): the
// application context it was initialised with. As in the SDK, asking for it before the SDK is
// initialised fails. Nothing is initialised or sent by the app here.
package J;

import android.content.Context;

public final class o_2 {
    private static volatile Context applicationContext;

    private o_2() {
    }

    /** Initialises the SDK with [context]'s application context. */
    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The application context; fails when the SDK is not initialised. */
    public static Context a() {
        Context context = applicationContext;
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
        return context;
    }
}
