// Stand-in for the event store of Google's event transport runtime (not served; a shrunk build
// names it only through the fields of Q0.i and Q0.l). The stand-in sends nothing, so no event is
// ever stored.
package Q0;

import java.util.Collections;

public class EventStore {
    /** The contexts that still have events to send: none here. */
    public Iterable<Object> K() {
        return Collections.emptyList();
    }

    /** Marks the given events as sent; there are none to drop here. */
    public void E(Iterable<?> events) {
    }
}
