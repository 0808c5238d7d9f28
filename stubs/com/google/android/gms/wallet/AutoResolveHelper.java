// Stand-in for Google Pay's AutoResolveHelper: no payment sheet is shown and no result is ever
// delivered, so nothing is paid.
package com.google.android.gms.wallet;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }
}
