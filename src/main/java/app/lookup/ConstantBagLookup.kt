/*
 * Looks up the property constant stored under a MemberSignature in an
 * AnnotationsContainerWithConstants and returns null when the key is absent; wrong argument types
 * throw ClassCastException.
 */
package app.lookup

import kotlin.jvm.functions.Function2
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants

object ConstantBagLookup : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return (p1 as AnnotationsContainerWithConstants<*, *>)

            .propertyConstants[p2 as MemberSignature]
    }
}
