/*
 * Adapts resolveWarning into a three-argument function of action context, cashbox item and
 * billing, matching the Function3 combine in observeWarning.
 */
package deposit.warning

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.util.Optional
import kycwarning.TotalWarning
import kyc.ActionContext

internal class TotalWarningCombiner(
    private val totalWarningUseCase: TotalWarningViewModel,
) : (ActionContext, CashboxItem, CurrencyBilling) -> Optional<TotalWarning> {
    override fun invoke(actionContext: ActionContext, item: CashboxItem, billing: CurrencyBilling): Optional<TotalWarning>
        = totalWarningUseCase.resolveWarning(actionContext, item, billing)
}
