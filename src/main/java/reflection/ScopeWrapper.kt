package reflection

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * A member scope that only wraps another one, [innerScope].
 */
interface ScopeWrapper {
    val innerScope: MemberScope
}
