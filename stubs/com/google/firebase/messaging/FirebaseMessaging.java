// Stand-in for Firebase Cloud Messaging (push service SDK): no token is ever issued and no topic
// is subscribed; those tasks fail with SERVICE_NOT_AVAILABLE, as without Play services.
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
    /** The topics subscriber, never available here. */
    public final Task<O_2> i = Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));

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
