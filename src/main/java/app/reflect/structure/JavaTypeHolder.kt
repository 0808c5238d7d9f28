/*
 * A JavaType that exposes a non-null fully qualified FqName.
 */
package app.reflect.structure

import types.FqName

interface JavaTypeHolder : JavaType {
    fun fqName(): FqName
}
