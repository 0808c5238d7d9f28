// Stand-in for Firebase Analytics (service SDK): it records and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import java.util.concurrent.ExecutorService;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Where the SDK logs its own warnings; here it drops them. */
    public final Sink a = new Sink();
    /** Executor for the app-instance-id lookup, made lazily by the caller. */
    public ExecutorService b;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public static final class Sink {
        public void zza(int level, String message, Object arg1, Object arg2, Object arg3) {
        }
    }
}
