/*
 * A parameter with annotations, a JavaType, a vararg flag and a possibly null Name.
 */
package app.reflect.structure

import name.Name

interface JavaValueParameter : JavaAnnotationOwner {
    fun getType(): JavaType

    fun isVararg(): Boolean

    fun getName(): Name?
}
