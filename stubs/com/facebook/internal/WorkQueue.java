// Stand-in for the Facebook SDK's WorkQueue: the members its work-item runner uses.
package com.facebook.internal;

public final class WorkQueue {
    /** A queued item: [a] is its work. */
    public static final class a_2 {
        public final Runnable a;

        public a_2(Runnable work) {
            this.a = work;
        }
    }

    /** Called when an item's work has run; nothing else is queued here. */
    public void b(a_2 finished) {
    }
}
