/*
 * An enum entry with a possibly null owning ClassId and enum class name.
 */
package app.reflect.structure

import kotlin.reflect.jvm.internal.impl.name.ClassId
import name.Name

interface JavaEnumEntry : JavaNamedElement {
    fun classId(): ClassId?

    fun enumClassName(): Name?
}
