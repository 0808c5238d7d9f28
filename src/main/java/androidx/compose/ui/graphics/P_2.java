/*
 * Reads the binder of a job service engine, and sets a view's focusable mode from an int constant
 * rather than a boolean.
 */
package androidx.compose.ui.graphics;

import android.os.IBinder;
import android.view.View;

import androidx.core.app.JobIntentService;

public final class P_2 {
    public static IBinder a(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static void b(int focusable, View view) {
        view.setFocusable(focusable);
    }
}
