package annotations

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationAsAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassObjectAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaLiteralAnnotationArgument

/**
 * A Java annotation whose argument values are read only when asked for ([resolveArgument]);
 * [source] is the annotation as the class file gives it.
 */
class LazyAnnotation(val source: JavaAnnotation) {

    /**
     * The value of [argument]: a literal's value, an enum entry's name, the values of an array's
     * elements, the type a class literal names, or the nested annotation; null when it has none.
     */
    fun resolveArgument(argument: JavaAnnotationArgument): Any? = when (argument) {
        is JavaLiteralAnnotationArgument -> argument.value
        is JavaEnumValueAnnotationArgument -> argument.entryName?.asString()
        is JavaArrayAnnotationArgument -> argument.elements.mapNotNull { resolveArgument(it) }
        is JavaClassObjectAnnotationArgument -> argument.referencedType
        is JavaAnnotationAsAnnotationArgument -> LazyAnnotation(argument.annotation)
        else -> null
    }
}
