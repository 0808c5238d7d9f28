/*
 * Adds an enum-entry flag and a JavaType beside the inherited ReflectJavaType from type().
 */
package app.reflect.structure

interface JavaField : JavaTypedElement {
    fun isEnumEntry(): Boolean

    fun getType(): JavaType
}
