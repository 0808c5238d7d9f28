// Stand-in for a shrunk class of Firebase Cloud Messaging: the service that handles an incoming
// message intent (push service SDK; the intent is dropped and the task ends at once).
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class h {
    public static void a(h service, Intent intent, TaskCompletionSource<?> source) {
        source.trySetResult(null);
    }
}
