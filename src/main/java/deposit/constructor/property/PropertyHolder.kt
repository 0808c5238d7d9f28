/*
 * Pairs a payment property with its view and string value; onValueChanged does nothing unless
 * overridden.
 */
package deposit.constructor.property

import android.view.View

abstract class PropertyHolder<PROP : PayProperty>(val property: PROP) {

    abstract fun getValue(): String

    abstract fun getView(): View

    open fun onValueChanged(newValue: String?) {}

    abstract fun setValue(value: String)

}
