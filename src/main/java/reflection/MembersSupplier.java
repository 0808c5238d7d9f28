/*
 * Computes a member collection lazily, chosen by kind. For 0 it passes the result of
 * e.a_2.a(scope.b, null, 3) to the scope's h. Otherwise it asks the KClassImpl for the members
 * reached through b().l().k(), filtered with MemberBelonginess.DECLARED.
 */
package reflection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.e;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.f;

public final class MembersSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public MembersSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                f scope = (f) this.target;
                return scope.h(e.a_2.a(scope.b, null, 3));
            default:
                KClassImpl kClassImpl = (KClassImpl) this.target;
                return kClassImpl.n(kClassImpl.b().l().k(), KDeclarationContainerImpl.MemberBelonginess.DECLARED);
        }
    }
}
