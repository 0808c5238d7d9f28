/*
 * Annotated element whose name is always non-null, unlike JavaNamedElement.
 */
package app.reflect.structure

import name.Name

interface JavaNamedOwner : JavaAnnotated {
    fun getName(): Name
}
