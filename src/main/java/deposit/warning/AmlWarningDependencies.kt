/*
 * Holds the deposit selection view model and a total-warning view model, and nests the mapper that
 * builds an optional AML warning. The mapper receives four untyped values from a four-input
 * combine, casts them to action context, cashbox item, billing and optional total warning, and
 * then checks that an AML action, its texts and a positive per-currency limit all exist. Only then
 * does it fill in AmlWarningData.
 */
package deposit.warning

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.kyc.response.restriction.KycSectionConfig
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositSelectionViewModel
import functions.QuadFunction
import kyc.ActionContext

class AmlWarningDependencies(
    val depositSelectionViewModel: DepositSelectionViewModel,
    private val totalWarningUseCase: TotalWarningViewModel,
) {
    class AmlWarningMapper(
        private val dependencies: AmlWarningDependencies,
    ) : QuadFunction {

        override fun invoke(
            t1: Any?,
            t2: Any?,
            t3: Any?,
            t4: Any?,
        ): Any {
            // Argument order is fixed: t1 to t4 must be the action context, cashbox item, billing
            // and optional total warning, or these casts throw ClassCastException.
            val totalWarning = t4 as Optional<*>
            val billing = t3 as CurrencyBilling
            val cashboxItem = t2 as CashboxItem
            val actionContext = t1 as ActionContext

            val action = actionContext.state.restrictions.findAmlAction(cashboxItem)
            val text = action?.text
            val buttonText = action?.buttonText

            // The limit is looked up by the billing's name, and only a PaymentMethod carries one,
            // so any other cashbox item yields null and no warning.
            val amlLimit = (cashboxItem as? PaymentMethod)?.amlRestriction
                ?.limits?.get(billing.name)

            // The AML warning is shown only while no total warning is present
            val aml = if (
                !totalWarning.isPresent() &&
                action != null &&
                text != null &&
                buttonText != null &&
                amlLimit != null &&
                !(amlLimit <= 0.0)
            ) {
                // The action text is a format pattern whose placeholder takes the limit formatted
                // for this billing; a limit of 0.0 or below never gets here.
                AmlWarningData(
                    text = text.format(AmountFormatter.format(amlLimit, billing, false, 6)),
                    buttonText = buttonText,
                    section = action.section,
                    runStandalone = action.sectionConfig == KycSectionConfig.POI_SIMPLE
                )
            } else {
                null
            }
            // The result is wrapped in every case, null or not, so each combined emission produces
            // a value.
            return Optional.of(aml)
        }
    }
}
