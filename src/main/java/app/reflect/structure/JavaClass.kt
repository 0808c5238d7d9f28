/*
 * Describes a class: kind checks for interface, enum, annotation, sealed and inner, its package,
 * fields, constructors, methods, supertypes and inner classes. Naming, annotations, modifiers and
 * type parameters come from the super-interfaces; methodSequence yields JavaClassifierReference
 * values, while getMethods gives JavaMethod.
 */
package app.reflect.structure

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType
import name.Name
import name.PackageName

interface JavaClass : JavaElement, JavaModifierOwner, JavaTypeParameterOwner {
    fun isInterface(): Boolean

    fun isEnum(): Boolean

    fun isAnnotation(): Boolean

    fun isSealed(): Boolean

    fun packageName(): PackageName?

    fun methodSequence(): Sequence<JavaClassifierReference>

    fun innerClasses(): ArrayList<JavaClass>

    fun library(): ReflectJavaType?

    fun getFields(): Collection<JavaField>

    fun getConstructors(): Collection<JavaConstructor>

    fun supertypes(): Collection<JavaClassifierReference>

    fun isInner(): Boolean

    fun getMethods(): Collection<JavaMethod>

    fun innerClassNames(): Collection<Name>
}
