// Stand-in for the Facebook SDK's store of the analytics user id (not served; a shrunk build names
// it K.b_2): the lock that guards the id ([c]) and the id itself ([d]), null until one is set.
// Nothing is sent anywhere.
package K;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class b_2 {
    /** Guards [d] and its copy in the preferences. */
    public static final ReentrantReadWriteLock c = new ReentrantReadWriteLock();

    /** The analytics user id; null until one is set. */
    public static volatile String d;

    private b_2() {
    }
}
