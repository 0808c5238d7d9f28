package performui

import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel
import depositbutton.ButtonState

/**
 * The dark perform screen's deposit button from what it waits for: it can be pressed when the
 * payment fields are valid, nothing is loading and the method chosen is not disabled; a method
 * paid on the provider's own page shows the external icon.
 */
class ButtonStateCombiner(private val viewModel: DepositPerformDarkViewModel) : (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(loading: Any?, fieldsValid: Any?, banners: Any?, cashboxItem: Any?, methodState: Any?): Any? {
        val isLoading = loading == true
        val item = cashboxItem as CashboxItem?
        return ButtonState(
            visible = true,
            enabled = fieldsValid != false && !isLoading && item?.isDisabled != true,
            loading = isLoading,
            text = CoreServices.getString(R.string.deposit_button),
            externalIconVisible = item?.isRedirect == true,
        )
    }
}
