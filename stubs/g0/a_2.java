// Stand-in for a shrunk class of the Facebook SDK: its crash shield, which stops running the SDK
// code of a class once that code has thrown.
package g0;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> crashed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    /** True once code of {@code o} has thrown: its SDK code is then skipped. */
    public static boolean b(Object o) {
        return crashed.contains(o);
    }

    /** Records that code of {@code o} threw {@code t}; the error is kept from the app. */
    public static void a(Object o, Throwable t) {
        crashed.add(o);
    }
}
