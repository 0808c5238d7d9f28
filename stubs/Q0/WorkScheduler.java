// Stand-in for the work scheduler of Google's event transport runtime (not served; a shrunk build
// names it only through a field of Q0.l). The stand-in sends nothing, so nothing is scheduled.
package Q0;

public class WorkScheduler {
    /** Schedules the upload of a context's events after the given attempt; nothing is scheduled. */
    public void a(Object context, int attempt) {
    }
}
