package collectors

import com.quavenor.withdrawal.method.constructor.usecases.InputCollector
import form.InputField

/** Puts the amount typed into the field under "amount", as a number when it is one. */
class AmountInputCollector : InputCollector {
    override fun collect(field: InputField, values: HashMap<Any, Any>) {
        values["amount"] = field.value.replace(',', '.').toBigDecimalOrNull() ?: field.value
    }
}
