/*
 * Function object that records one return entry for the stored name with a single not-platform
 * qualifier and yields Unit.
 */
package app.functions5

import app.enhancement.TypeBuilderScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class StringQualifierApplier(@JvmField val qualifierName: String) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as TypeBuilderScope.QualifiersBuilder
        scope.returns(qualifierName, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform))
        return Unit
    }
}
