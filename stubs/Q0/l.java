// Stand-in for a shrunk class of Google's event transport runtime (not served): the work
// initializer, which schedules the contexts that still have events to send.
package Q0;

public class l {
    /** The event store. */
    public final EventStore b = new EventStore();
    /** The scheduler of uploads. */
    public final WorkScheduler c = new WorkScheduler();
}
