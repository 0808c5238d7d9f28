// Stand-in for androidx.camera.camera2.internal.x0_2, a class of a shrunk build whose method the
// app calls to put a value between a prefix and a suffix.
package androidx.camera.camera2.internal;

public final class x0_2 {
    private x0_2() {
    }

    public static String b(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
