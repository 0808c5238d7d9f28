/*
 * Forwards an activity's post-destroyed event to one callbacks object, and binds a service whose
 * connection callbacks run on an executor the caller supplies.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class PostDestroyDispatcher {
    public static void dispatchPostDestroyed(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPostDestroyed(activity);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        // Reorders the arguments into the platform's flags-before-executor form and returns
        // bindService's result unchanged.
        return context.bindService(intent, flags, executor, connection);
    }
}
