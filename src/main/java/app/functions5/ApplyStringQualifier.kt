/*
 * Function object that, given a qualifiers builder, records one return entry for the stored name
 * with the not-nullable qualifier and yields Unit.
 */
package app.functions5

import app.enhancement.TypeBuilderScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class ApplyStringQualifier(@JvmField val qualifierName: String) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as TypeBuilderScope.QualifiersBuilder
        scope.returns(qualifierName, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notNullable))
        return Unit
    }
}
