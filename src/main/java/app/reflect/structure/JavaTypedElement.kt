/*
 * Joins annotations, modifiers and a non-null name with a ReflectJavaType from type().
 */
package app.reflect.structure

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType

interface JavaTypedElement : JavaAnnotationOwner, JavaModifierOwner, JavaNamedOwner {
    fun type(): ReflectJavaType
}
