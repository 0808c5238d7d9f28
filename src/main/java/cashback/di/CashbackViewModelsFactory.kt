/*
 * Serves cashback view models to ViewModelProvider by looking up the requested class in a table of
 * providers built from the constructor arguments. Three deposit-related factories are not in the
 * table; they are stored and exposed for the navigator factories, which pass a navigator model in.
 * getNavigator gets CashbackDepositViewModel from an activity's ViewModelStore. Every screen using
 * that activity therefore shares one navigator for as long as the store lives.
 */
package cashback.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cashback.assetselector.CashbackAssetSelectorViewModelProvider
import app.cashback.congratulations.CashbackCongratulationsViewModelProvider
import app.cashback.deeplink.CashbackDeeplinkViewModelProvider
import app.cashback.deposit.CashbackDepositNavigatorViewModel
import app.cashback.deposit.CashbackDepositViewModel
import app.cashback.faq.CashbackFaqListViewModelProvider
import app.cashback.faq.CashbackFaqViewModelProvider
import app.cashback.indicator.CashbackIndicatorViewModelProvider
import app.cashback.indicatortooltip.CashbackIndicatorTooltipViewModelProvider
import app.cashback.progress.CashbackProgressViewModelProvider
import app.cashback.welcome.CashbackWelcomeViewModelProvider
import app.inject.InstanceProvider
import app.profit.ProfitSettingsViewModel
import app.profit.ProfitSettingsViewModelProvider
import com.quavenor.cashback.ui.asset_selector.CashbackAssetSelectorViewModel
import com.quavenor.cashback.ui.congratulations.CashbackCongratulationsViewModel
import com.quavenor.cashback.ui.deeplink.CashbackDeeplinkViewModel
import com.quavenor.cashback.ui.faq.CashbackFaqListViewModel
import com.quavenor.cashback.ui.faq.CashbackFaqViewModel
import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel
import com.quavenor.cashback.ui.indicator_tooltip.CashbackIndicatorTooltipViewModel
import com.quavenor.cashback.ui.progress.CashbackProgressViewModel
import com.quavenor.cashback.ui.welcome.CashbackWelcomeViewModel

class CashbackViewModelsFactory(
    cashbackIndicatorViewModel: CashbackIndicatorViewModelProvider,
    cashbackAssetSelectorViewModel: CashbackAssetSelectorViewModelProvider,
    cashbackIndicatorTooltipViewModel: CashbackIndicatorTooltipViewModelProvider,
    cashbackWelcomeViewModel: CashbackWelcomeViewModelProvider,
    cashbackFaqViewModel: CashbackFaqViewModelProvider,
    cashbackFaqListViewModel: CashbackFaqListViewModelProvider,
    cashbackProgressViewModel: CashbackProgressViewModelProvider,
    cashbackCongratulationsViewModel: CashbackCongratulationsViewModelProvider,
    cashbackDeeplinkViewModel: CashbackDeeplinkViewModelProvider,
    cashbackDepositMethodsViewModel: ProfitSettingsViewModelProvider,
    cashbackDepositWelcomeViewModel: CashbackDepositWelcomeFactory,
    cashbackDepositFaqViewModel: CashbackDepositFaqFactory,
    cashbackZeroBalanceViewModel: CashbackZeroBalanceFactory
) : ViewModelProvider.Factory {

    /**
     * Lookups match exact classes only, so a subclass or supertype of a key finds nothing.
     * CashbackDepositViewModel is served by the Holder.instance provider, not by a constructor
     * argument.
     */
    val viewModelMap: Map<Class<out ViewModel>, InstanceProvider<out ViewModel>> = mapOf(
            CashbackIndicatorViewModel::class.java to cashbackIndicatorViewModel,
            CashbackAssetSelectorViewModel::class.java to cashbackAssetSelectorViewModel,
            CashbackIndicatorTooltipViewModel::class.java to cashbackIndicatorTooltipViewModel,
            CashbackWelcomeViewModel::class.java to cashbackWelcomeViewModel,
            CashbackFaqViewModel::class.java to cashbackFaqViewModel,
            CashbackFaqListViewModel::class.java to cashbackFaqListViewModel,
            CashbackProgressViewModel::class.java to cashbackProgressViewModel,
            CashbackCongratulationsViewModel::class.java to cashbackCongratulationsViewModel,
            CashbackDeeplinkViewModel::class.java to cashbackDeeplinkViewModel,
            ProfitSettingsViewModel::class.java to cashbackDepositMethodsViewModel,
            CashbackDepositViewModel::class.java to CashbackDepositNavigatorViewModel.Holder.instance
    )

    /**
     * Exposed so CashbackNavigatorFactory can build the welcome view model for a specific
     * navigator model. The table's providers are called with no arguments, so they cannot supply
     * that model.
     */
    val depositWelcomeFactory = cashbackDepositWelcomeViewModel

    /**
     * Used in the same way by CashbackDepositNavigatorFactory for the FAQ view model.
     */
    val depositFaqFactory = cashbackDepositFaqViewModel

    /**
     * Stored and exposed only; nothing in this class calls it.
     */
    val zeroBalanceFactory = cashbackZeroBalanceViewModel

    /**
     * ViewModelProvider returns the instance already kept in this store, or calls create below to
     * make one. Repeated calls with the same activity therefore return the same navigator.
     */
    fun getNavigator(o: FragmentActivity): CashbackDepositViewModel =
        ViewModelProvider(o.viewModelStore, this).get(CashbackDepositViewModel::class.java)

    /**
     * A class missing from viewModelMap gives null, which the unchecked cast passes on.
     * ViewModelProvider caches the result per store and class, so this runs at most once per store
     * for a class that succeeds.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        viewModelMap[modelClass]?.get() as T
}
