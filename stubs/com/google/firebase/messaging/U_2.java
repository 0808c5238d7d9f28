// Stand-in for a shrunk class of Firebase Cloud Messaging (push service SDK): its intent service.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class U_2 {
    /** A bound-service request: [b] completes when the intent was handled. */
    public static final class a_2 {
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
    }
}
