/*
 * A JavaType that reports whether it is raw and an optional outer FqName.
 */
package app.reflect.structure

import types.FqName

interface JavaClassifierOwner : JavaType {
    fun isRaw(): Boolean
    fun outerClass(): FqName?
}
