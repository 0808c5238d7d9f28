// Stand-in for a shrunk class of Google's event transport runtime (not served): its synchronization
// guard, of which the app only implements the critical section.
package S0;

public interface a_2 {
    /** Work run while the guard is held; its result is handed back to the caller. */
    interface a_3<T> {
        T execute();
    }
}
