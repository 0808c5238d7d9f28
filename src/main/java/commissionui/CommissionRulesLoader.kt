package commissionui

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItemType
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel
import io.reactivex.Flowable

/**
 * With the commission rules switch on, whether the commission rules checkbox is to show: for each
 * method chosen, true for a crypto deposit, whose commission the user confirms. [kind] tags the
 * call site.
 */
class CommissionRulesLoader(private val viewModel: DepositPerformDarkViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(feature: Any?): Any? =
        viewModel.selectionViewModel.observeCashboxItem()
            .map { it.type == CashboxItemType.CRYPTO_DEPOSIT }
            .distinctUntilChanged()
}
