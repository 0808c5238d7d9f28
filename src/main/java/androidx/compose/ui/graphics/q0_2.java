/*
 * Sets whether a job needs the battery not to be low before running.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;

public final class q0_2 {
    public static void c(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }
}
