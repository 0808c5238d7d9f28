/*
 * Returns the union of the scope's class names, its store's type-alias names and its extra
 * classifier names. When the extra classifier names come back null, the whole result is null
 * rather than a partial set.
 */
package kotlin.reflect.descriptors;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class AllNamesLazy implements Function0 {
    public final MemberScopeBase scope;

    public AllNamesLazy(MemberScopeBase memberScopeBase) {
        this.scope = memberScopeBase;
    }

    @Override
    public final Object invoke() {
        Set extraNames = this.scope.extraClassifierNames();
        return extraNames == null ? null : SetsKt.plus(SetsKt.plus(this.scope.classNames(), (Iterable) this.scope.store.typeAliasNames()), (Iterable) extraNames);
    }
}
