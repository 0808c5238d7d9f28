/*
 * Reports abstract, static and final flags and a Visibility for an annotated element.
 */
package app.reflect.structure

import visibility.Visibility

interface JavaModifierOwner : JavaAnnotated {
    fun isAbstract(): Boolean

    fun isStatic(): Boolean

    fun getVisibility(): Visibility

    fun isFinal(): Boolean
}
