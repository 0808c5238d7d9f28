/*
 * Annotated element that lists its type parameters together with their upper bounds.
 */
package app.reflect.structure

interface JavaTypeParameterOwner : JavaAnnotated {
    fun getTypeParameters(): ArrayList<JavaTypeParameterBounds>
}
