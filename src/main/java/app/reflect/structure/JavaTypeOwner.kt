/*
 * A named element whose type is given as an FqName.
 */
package app.reflect.structure

import types.FqName

interface JavaTypeOwner : JavaNamedElement {
    fun type(): FqName
}
