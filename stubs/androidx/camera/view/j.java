// Stand-in for androidx.camera.view.j, a class of a shrunk build whose method the app calls to put a
// value after a prefix.
package androidx.camera.view;

public final class j {
    private j() {
    }

    public static String a(Object value, String prefix) {
        return prefix + value;
    }
}
