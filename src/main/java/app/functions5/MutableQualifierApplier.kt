/*
 * Function object that records one parameter entry for the stored name carrying two not-platform
 * qualifiers, then yields Unit; the argument must be a qualifiers builder.
 */
package app.functions5

import app.enhancement.TypeBuilderScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class MutableQualifierApplier(@JvmField val qualifierName: String) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as TypeBuilderScope.QualifiersBuilder
        scope.parameter(
            qualifierName,
            *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform, PredefinedQualifiers.notPlatform)
        )
        return Unit
    }
}
