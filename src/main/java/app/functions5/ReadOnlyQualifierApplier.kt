/*
 * Function object that records one return entry for the stored name with two not-platform
 * qualifiers and yields Unit; any argument other than a qualifiers builder throws.
 */
package app.functions5

import app.enhancement.TypeBuilderScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class ReadOnlyQualifierApplier(@JvmField val qualifierName: String) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as TypeBuilderScope.QualifiersBuilder
        scope.returns(
            qualifierName,
            *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform, PredefinedQualifiers.notPlatform)
        )
        return Unit
    }
}
