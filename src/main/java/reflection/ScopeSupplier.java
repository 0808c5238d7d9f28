/*
 * Supplies a value by kind. For 0 it invokes the wrapped Function0 to get a MemberScope and, if
 * that scope is a ScopeWrapper, returns its inner scope. Otherwise it returns the target cast to
 * CandleMapper.
 */
package reflection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import candles.CandleMapper;

public final class ScopeSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public ScopeSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MemberScope memberScope = (MemberScope) ((Function0) this.target).invoke();
                // Only one layer is unwrapped, so an inner scope that is itself a ScopeWrapper is
                // returned as is.
                return memberScope instanceof ScopeWrapper ? ((ScopeWrapper) memberScope).getInnerScope() : memberScope;
            default:
                return (CandleMapper) this.target;
        }
    }
}
