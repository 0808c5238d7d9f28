/*
 * Root naming contract; its Name is nullable, unlike JavaNamedOwner's.
 */
package app.reflect.structure

import name.Name

interface JavaNamedElement {
    fun getName(): Name?
}
