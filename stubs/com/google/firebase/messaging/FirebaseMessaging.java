// Stand-in for Firebase Cloud Messaging (push service SDK): no token is ever issued (that task fails
// with SERVICE_NOT_AVAILABLE, as without Play services); the topics subscriber is ready at once and
// holds no pending topic operation.
package com.google.firebase.messaging;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.concurrent.Executor;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** Message transport. */
    public final GmsRpc d = new GmsRpc();
    /** Whether automatic init is on. */
    public final AutoInit f = new AutoInit();
    /** Executor for message callbacks. */
    public final Executor g = Runnable::run;
    /** The topics subscriber, ready at once. */
    public final Task<O_2> i = Tasks.forResult(new O_2());

    FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public static FirebaseMessaging getInstance(Object app) {
        return getInstance();
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public static final class GmsRpc {
        public final Rpc c = new Rpc();
    }

    public static final class AutoInit {
        public boolean a() {
            return false;
        }
    }
}
