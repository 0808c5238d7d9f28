/*
 * A ViewModelProvider.Factory that resolves view models by exact class from a map of injected
 * providers. Only the list and filter view models are in the map. The other constructor arguments
 * are just exposed as properties. Each create call asks the matching provider again.
 */
package bf

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.invest.history.filter.InvestHistoryFilterViewModel
import com.quavenor.invest.history.list.InvestHistoryListViewModel
import dagger.internal.Provider as c_2

class InvestHistoryViewModelsFactory(
    listViewModel: c_2<ViewModel>,
    filterViewModel: c_2<ViewModel>,
    val balanceFilterViewModel: BalanceFilterViewModel,
    val dateFilterViewModel: DateFilterViewModel,
    val assetFilterViewModel: AssetFilterViewModelProvider,
    val detailsViewModel: DetailsViewModel
) : ViewModelProvider.Factory {

    /**
     * The map is keyed by exact class, so a subclass, or any class other than these two, finds no
     * provider.
     */
    val viewModels: Map<Class<*>, Provider<out ViewModel>> =
        mapOf(
            InvestHistoryListViewModel::class.java to listViewModel,
            InvestHistoryFilterViewModel::class.java to filterViewModel
        )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModels[modelClass]?.get() as T
    }
}
