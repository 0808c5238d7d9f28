package amountmapping

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItemType
import com.quavenor.deposit.dark.perform.ConvertedAmountUseCaseImpl

/**
 * Whether the amount is also taken in its converted (crypto) form for the method chosen: only a
 * crypto deposit has one. [kind] tags the call site.
 */
class ConvertedCashboxMapper(private val useCase: ConvertedAmountUseCaseImpl, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as CashboxItem).type == CashboxItemType.CRYPTO_DEPOSIT
}
