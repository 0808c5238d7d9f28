package app.enhancement

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

/** Scope that builds the qualifier info of one method signature. */
class TypeBuilderScope {
    /**
     * Collects the parameter types of one signature, each with its qualifiers (one per type
     * argument position, outermost first), and its return type.
     */
    open class QualifiersBuilder(@JvmField val functionName: String = "") {
        @JvmField val parameters: MutableList<Pair<String, List<JavaTypeQualifiers>>> = mutableListOf()
        @JvmField var returnType: Pair<String, List<JavaTypeQualifiers>> = "V" to emptyList()

        fun parameter(type: String, vararg qualifiers: JavaTypeQualifiers) {
            parameters.add(type to qualifiers.toList())
        }

        fun returns(type: String, vararg qualifiers: JavaTypeQualifiers) {
            returnType = type to qualifiers.toList()
        }

        fun returnsPrimitive(type: JvmPrimitiveType) {
            returnType = type.desc to emptyList()
        }

        fun setParameter(type: String, vararg qualifiers: JavaTypeQualifiers) = parameter(type, *qualifiers)

        /** The type the signature yields (a field's or a getter's type). */
        fun setField(type: String, vararg qualifiers: JavaTypeQualifiers) = returns(type, *qualifiers)

        fun setReturnType(type: JvmPrimitiveType) = returnsPrimitive(type)

        /** The JVM descriptor of the signature built so far. */
        fun signature(): String =
            functionName + parameters.joinToString("", "(", ")") { it.first } + returnType.first
    }
}
