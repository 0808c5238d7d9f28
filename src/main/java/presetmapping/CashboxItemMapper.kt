package presetmapping

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem

/** Whether the method chosen is disabled. [kind] tags the call site. */
class CashboxItemMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as CashboxItem).isDisabled
}
