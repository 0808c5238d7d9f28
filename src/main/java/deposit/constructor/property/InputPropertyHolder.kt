/*
 * Base for property holders that keep their value in a plain field.
 */
package deposit.constructor.property

import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment

abstract class InputPropertyHolder(property: PayProperty, fragment: ConstructorDarkFragment) :
    PropertyViewHolder<TournamentDetailsFooter>(property, fragment) {

    @JvmField
    var value: String? = null

    /**
     * A null value reads as an empty string.
     */
    override fun getValue(): String = value.orEmpty()

    override fun setValue(value: String) {
        this.value = value
    }
}
