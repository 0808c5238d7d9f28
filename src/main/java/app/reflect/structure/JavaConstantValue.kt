/*
 * A named element that carries a constant value, which may be null.
 */
package app.reflect.structure

interface JavaConstantValue : JavaNamedElement {
    fun getValue(): Any?
}
