// Stand-in for a shrunk class of Firebase Cloud Messaging: the topics subscriber (push service
// SDK); it has no pending topic operation and syncs nothing.
package com.google.firebase.messaging;

public final class O_2 {
    /** Whether a sync is scheduled or running. */
    public boolean g;
    /** The store of pending topic operations. */
    public final Store h = new Store();

    public synchronized void f(long delaySeconds) {
    }

    public static final class Store {
        /** The next pending topic operation, or null. */
        public Object a() {
            return null;
        }
    }
}
