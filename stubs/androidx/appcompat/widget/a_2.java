// Stand-in for androidx.appcompat.widget.a_2, a class of the shrunk build that holds a function
// outlined from the app's code (not an AppCompat API): it tells whether a list of closed positions
// holds any.
package androidx.appcompat.widget;

import io.reactivex.functions.Function;

import java.util.List;

public final class a_2 implements Function<List<?>, Boolean> {
    @Override
    public Boolean apply(List<?> positions) {
        return !positions.isEmpty();
    }
}
