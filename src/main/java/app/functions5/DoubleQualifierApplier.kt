/*
 * Function object that records two parameter entries for the stored name, each with one
 * not-platform qualifier, then yields Unit; the argument must be a qualifiers builder.
 */
package app.functions5

import app.enhancement.TypeBuilderScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class DoubleQualifierApplier(@JvmField val qualifierName: String) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as TypeBuilderScope.QualifiersBuilder
        scope.parameter(qualifierName, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform))
        scope.parameter(qualifierName, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform))
        return Unit
    }
}
