/*
 * Wraps an Intent into a JobWorkItem that can be enqueued with a job.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobWorkItem;
import android.content.Intent;

public final class V_2 {
    public static JobWorkItem a(Intent intent) {
        return new JobWorkItem(intent);
    }
}
