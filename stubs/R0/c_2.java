// Stand-in for a shrunk class of Google's event transport runtime (not served): a step that the
// runtime runs while its synchronization guard is held. The stand-in sends nothing, so the step
// has nothing to do and answers null.
package R0;

public class c_2 {
    /** Runs the step; nothing is stored or sent here. */
    public Object c() {
        return null;
    }
}
