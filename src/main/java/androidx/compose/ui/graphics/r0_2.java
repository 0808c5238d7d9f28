/*
 * Sets whether a job needs storage not to be low before running.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;

public final class r0_2 {
    public static void a(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }
}
