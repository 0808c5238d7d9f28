/*
 * Builds the amount helper text from a fixed string resource, and appends the limit formatted for
 * the billing's currency when a limit is present.
 */
package deposit.warning

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel

internal class AmountLimitHelperTextMapper(
    private val viewModel: DepositPerformDarkViewModel,
) : (CurrencyBilling, Optional<Double>) -> String {
    override fun invoke(billing: CurrencyBilling, limit: Optional<Double>): String {
        val text = viewModel.resources.context.getString(2132083514)
        // With an empty limit the bare resource text is returned; with a limit such as 100.0, one
        // space and the formatted amount follow it.
        return limit.value
            ?.let {
                "$text ${AmountFormatter.format(it, billing, true, 4)}"
            } ?: text
    }
}
