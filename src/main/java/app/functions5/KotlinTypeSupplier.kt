/*
 * Function object that for kind 0 records a return with two not-platform qualifiers for the stored
 * name, and for any other kind returns the stored type holder.
 */
package app.functions5

import app.descriptors.KotlinTypeProvider
import app.enhancement.TypeBuilderScope
import app.types.KotlinTypeHolder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class KotlinTypeSupplier(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as TypeBuilderScope.QualifiersBuilder
                scope.returns(
                    target as String,
                    *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform, PredefinedQualifiers.notPlatform)
                )
                Unit
            }
            else -> {
                // The provider is only cast to check its type; the result never depends on it.
                p1 as KotlinTypeProvider
                target as KotlinTypeHolder
            }
        }
    }
}
