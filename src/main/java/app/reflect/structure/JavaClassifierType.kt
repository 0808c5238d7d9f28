/*
 * An annotated classifier type with its type arguments and an optional ReflectJavaType and
 * ClassId.
 */
package app.reflect.structure

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType
import kotlin.reflect.jvm.internal.impl.name.ClassId

interface JavaClassifierType : JavaAnnotated {
    fun getArguments(): ArrayList<JavaType>

    fun classifier(): ReflectJavaType?

    fun classId(): ClassId?
}
