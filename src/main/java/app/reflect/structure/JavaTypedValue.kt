/*
 * A typed element that also gives a JavaType through getType, beside type().
 */
package app.reflect.structure

interface JavaTypedValue : JavaTypedElement {
    fun getType(): JavaType
}
