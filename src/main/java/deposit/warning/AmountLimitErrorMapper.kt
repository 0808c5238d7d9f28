/*
 * Turns the use case's limit calculation into a two-argument function of cashbox item and billing,
 * so it can act directly as a stream combiner.
 */
package deposit.warning

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.deposit.dark.perform.AmountLimitErrorUseCaseImpl

internal class AmountLimitErrorMapper(
    private val useCase: AmountLimitErrorUseCaseImpl,
) : (CashboxItem, CurrencyBilling) -> Any? {
    override fun invoke(t1: CashboxItem, t2: CurrencyBilling) = useCase.calculateLimit(t1, t2)
}
