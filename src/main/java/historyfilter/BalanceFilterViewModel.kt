package historyfilter

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The view model of the history's balance filter: the balances it lists. */
class BalanceFilterViewModel : BaseViewModel() {
    /** The balances to choose from, the selected one marked; posted once they are built. */
    val items = MutableLiveData<List<BalanceFilterItem>>()

    /** Shows [items] as the balances to choose from. */
    fun setItems(items: List<BalanceFilterItem>) {
        this.items.postValue(items)
    }
}
