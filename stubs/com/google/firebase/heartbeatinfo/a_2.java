// Stand-in for a shrunk class of Firebase's heartbeat controller (service SDK): it records and sends nothing.
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import java.util.concurrent.Executor;

public final class a_2 {
    public a_2(Context context, String persistenceKey, Object consumers, Object userAgentProvider, Executor executor) {
    }
}
