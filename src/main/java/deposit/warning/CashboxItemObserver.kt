/*
 * Forwards each selected cashbox item to a MediatorLiveData, but first stores the item's formatted
 * name in the view model's method-name holder.
 */
package deposit.warning

import androidx.lifecycle.MediatorLiveData
import cashbox.CashboxItemFormatter
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel

class CashboxItemObserver(
    private val result: MediatorLiveData<CashboxItem?>,
    private val viewModel: DepositPerformDarkViewModel
) : (CashboxItem?) -> Unit {
    override fun invoke(item: CashboxItem?) {
        // A missing item is stored as the text "null"
        viewModel.depositMethodNameHolder.depositMethodName = item?.let { CashboxItemFormatter.format(it, false) }.toString()
        // The holder is updated before the item is published, and a null item is still published
        // as null.
        result.value = item
    }
}
