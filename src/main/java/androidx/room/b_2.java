/*
 * Offers a helper that appends four strings to a builder in argument order, and a predicate that
 * accepts exactly the Boolean inputs that are true.
 */
package androidx.room;

import com.quavenor.launcher.LauncherActivity;

public final class b_2 implements functions.Predicate {
    public static void a(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    @Override // functions.Predicate
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        int ignored = LauncherActivity.initFlag;
        // A null input throws NullPointerException on unboxing.
        return bool.booleanValue();
    }
}
