// Stand-in for a shrunk class of Google's event transport runtime (not served): the uploader, with
// the event store it marks sent events in.
package Q0;

public class i {
    /** The event store. */
    public final EventStore c = new EventStore();
}
