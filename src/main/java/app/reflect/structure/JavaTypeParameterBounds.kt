/*
 * A type parameter element that lists its upper bounds as classifier references.
 */
package app.reflect.structure

interface JavaTypeParameterBounds : JavaElement {
    fun getUpperBounds(): Collection<JavaClassifierReference>
}
