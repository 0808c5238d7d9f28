package deposit.constructor.property

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

/**
 * The yes/no field ([PayPropertyBoolean]) of the deposit form: a check box with the field's
 * title. Its value is "true" or "false"; the form's check asks a required one to be ticked.
 */
class PayPropertyBooleanHolder(parent: ViewGroup, property: PayPropertyBoolean) :
    PropertyHolder<PayPropertyBoolean>(property) {

    private val checkBox = CheckBox(parent.context).apply {
        text = property.title
        tag = this@PayPropertyBooleanHolder
        setOnCheckedChangeListener { _, checked -> onValueChanged(checked.toString()) }
    }

    override fun getView(): View = checkBox

    override fun getValue(): String = checkBox.isChecked.toString()

    override fun setValue(value: String) {
        checkBox.isChecked = value.toBoolean()
    }
}
