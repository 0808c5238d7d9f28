/*
 * A method with type parameters, value parameters, a default-value flag and its return type as an
 * FqName.
 */
package app.reflect.structure

import types.FqName

interface JavaMethod : JavaTypedElement, JavaTypeParameterOwner {
    fun hasDefaultValue(): Boolean

    fun valueParameters(): List<JavaValueParameter>

    fun returnType(): FqName
}
