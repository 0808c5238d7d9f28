/*
 * Returns the union of the names keyed in the scope maps' function protos and the scope's extra
 * function names. Set union keeps a name found in both only once.
 */
package kotlin.reflect.descriptors;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class FunctionNamesLazy implements Function0 {
    public final MemberScopeBase.ScopeMaps maps;
    public final MemberScopeBase scope;

    public FunctionNamesLazy(MemberScopeBase.ScopeMaps scopeMaps, MemberScopeBase memberScopeBase) {
        this.maps = scopeMaps;
        this.scope = memberScopeBase;
    }

    @Override
    public final Object invoke() {
        return SetsKt.plus(this.maps.functionProtos.keySet(), (Iterable) this.scope.extraFunctionNames());
    }
}
