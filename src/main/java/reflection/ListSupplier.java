/*
 * Supplies a value lazily by kind. For 0 it gives a list built from a DebouncedFunction's source,
 * or an empty list while that function is disabled; otherwise it gives a new inner a_2 bound to
 * the given KClassImpl.
 */
package reflection;

import app.comparators.ContextLifecycleHandler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public final class ListSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public ListSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DebouncedFunction debouncedFunction = (DebouncedFunction) this.target;
                // enabled is checked on every invoke, so the result follows the flag at call time.
                return debouncedFunction.enabled ? CollectionsKt.f0(ContextLifecycleHandler.elements(debouncedFunction.source)) : CollectionsKt.emptyList();
            default:
                return ((KClassImpl) this.target).new a_2();
        }
    }
}
