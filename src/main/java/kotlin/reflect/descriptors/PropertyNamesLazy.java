/*
 * Returns the union of the names keyed in the scope maps' property protos and the scope's extra
 * property names. Set union keeps a name found in both only once.
 */
package kotlin.reflect.descriptors;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class PropertyNamesLazy implements Function0 {
    public final MemberScopeBase.ScopeMaps maps;
    public final MemberScopeBase scope;

    public PropertyNamesLazy(MemberScopeBase.ScopeMaps scopeMaps, MemberScopeBase memberScopeBase) {
        this.maps = scopeMaps;
        this.scope = memberScopeBase;
    }

    @Override
    public final Object invoke() {
        return SetsKt.plus(this.maps.propertyProtos.keySet(), (Iterable) this.scope.extraPropertyNames());
    }
}
