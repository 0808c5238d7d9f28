/*
 * Function object that records, for the stored name, two parameter entries and then one return
 * entry, each with the same single not-platform qualifier, and yields Unit.
 */
package app.functions5

import app.enhancement.TypeBuilderScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class TripleQualifierApplier(@JvmField val qualifierName: String) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as TypeBuilderScope.QualifiersBuilder
        val name = qualifierName
        val qualifier = PredefinedQualifiers.notPlatform
        scope.parameter(name, *arrayOf<JavaTypeQualifiers>(qualifier))
        scope.parameter(name, *arrayOf<JavaTypeQualifiers>(qualifier))
        scope.returns(name, *arrayOf<JavaTypeQualifiers>(qualifier))
        return Unit
    }
}
