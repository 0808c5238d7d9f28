// Stand-in for the Firebase app of Firebase core (not served; a shrunk build names it P1.e): the
// app's one default Firebase app, which the messaging stand-in takes and ignores. Nothing is
// initialised or sent.
package P1;

public class e {
    private static final e DEFAULT = new e();

    /** The default Firebase app. */
    public static e c() {
        return DEFAULT;
    }
}
