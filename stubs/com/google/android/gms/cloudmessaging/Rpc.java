// Stand-in for Google Play services' cloud messaging Rpc (push; nothing is received).
package com.google.android.gms.cloudmessaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class Rpc {
    /** No notification data ever arrives, so the task never completes. */
    public Task<CloudMessage> getProxiedNotificationData() {
        return new TaskCompletionSource<CloudMessage>().getTask();
    }
}
