// Stand-in for androidx.appcompat.graphics.drawable.a_2, a class of the shrunk build that holds
// helpers outlined from the app's code (not an AppCompat API): c() makes a new PublishProcessor and
// checks it, as the code it was outlined from did; d() joins two strings.
package androidx.appcompat.graphics.drawable;

import io.reactivex.processors.PublishProcessor;

public final class a_2 {
    private a_2() {
    }

    /** A new PublishProcessor; {@code expression} names it in the null check. */
    public static <T> PublishProcessor<T> c(String expression) {
        PublishProcessor<T> processor = PublishProcessor.create();
        if (processor == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return processor;
    }

    /** {@code first} followed by {@code second}, with nothing between them. */
    public static String d(String first, String second) {
        return first + second;
    }
}
