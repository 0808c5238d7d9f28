package cashboxmapping

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItemType
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel

/**
 * Whether the amount presets apply to the method chosen: a crypto deposit takes no preset amount.
 * [kind] tags the call site.
 */
class CashboxStateMapper(private val viewModel: DepositPerformDarkViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as CashboxItem).type != CashboxItemType.CRYPTO_DEPOSIT
}
