/*
 * Binds a PayPropertyPhone to a Compose-backed PhoneFieldView. The label, hint, error, country
 * code and verified flag are kept in Compose state, so the view recomposes when they change. The
 * value reported to the form is the country code, and onValueChanged only passes the validation
 * error to the view.
 */
package ui.phonefield

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import app.portfolio.order.SwitchedNavigationAction
import deposit.constructor.property.PayPropertyPhone
import deposit.constructor.property.PropertyHolder

class PhoneFieldHolder(
    parent: ViewGroup,
    property: PayPropertyPhone,

    val onClick: SwitchedNavigationAction
) : PropertyHolder<PayPropertyPhone>(property) {

    val text = mutableStateOf(property.title ?: "")
    val hint = mutableStateOf(property.hint.orEmpty())
    val error = mutableStateOf<String?>(null)

    // Phone country code, initially the property's default value
    private val countryCode = mutableStateOf(property.defaultValue)

    override fun getValue(): String = countryCode.value

    override fun setValue(value: String) {
        countryCode.value = value
    }

    override fun onValueChanged(error: String?) {
        this.error.value = error
    }

    val enabled = mutableStateOf(property.isVerified)

    /**
     * Declared after every state field, so those fields are already initialized when the view is
     * built with this holder.
     */
    private val view = PhoneFieldView(this, property, parent.context)

    override fun getView(): View = view
}
