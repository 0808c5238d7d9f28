/*
 * Calls the wrapped function afresh on each invoke() and turns its Iterable result into a Set, so
 * duplicate elements collapse to one.
 */
package kotlin.reflect.descriptors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ToSetLazy implements Function0 {
    public final Function0 source;

    public ToSetLazy(Function0 function0) {
        this.source = function0;
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.toSet((Iterable) this.source.invoke());
    }
}
