/*
 * A named element whose fqName returns a ClassDescriptor, not a name.
 */
package app.reflect.structure

import types.ClassDescriptor

interface JavaNamedMember : JavaNamedElement {
    fun fqName(): ClassDescriptor
}
