/*
 * A typed element with type parameters and an ordered list of value parameters.
 */
package app.reflect.structure

interface JavaConstructor : JavaTypedElement, JavaTypeParameterOwner {
    fun valueParameters(): List<JavaValueParameter>
}
