package component

import amount.AmountCalculatorRepository
import app.account.FeeSource
import app.account.InstrumentFeeRepository
import app.di.CommonRouter
import app.popup.PopupRepository
import app.popup.PopupRepositoryImpl
import balances.BalanceMediator
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.prefs.AmountCalculatorPrefs
import com.quavenor.fragment.rightpanel.di.RightPanelBinderComponent
import components.CoreComponent2
import com.quavenor.core.data.requests.RisksCommissionRequestsImpl
import tabs.TabsRepository

/**
 * The right panel's component, made from the app's [core] component: the tabs and router come
 * from it, the balances from the app's one mediator, the popups from the app's one popup
 * repository; the fee lookups are one for all right panels.
 */
class RightPanelBinderComponentImpl(val core: CoreComponent2) : RightPanelBinderComponent {

    val coreComponent: RightPanelBinderComponent.Core = object : RightPanelBinderComponent.Core {
        override fun tabInfoProvider(): TabsRepository = core.getTabsRepository()

        override fun balanceMediator(): BalanceMediator = BalanceMediatorImpl.instance

        override fun risksRepository(): FeeSource = fees

        override fun navigator(): CommonRouter = core.getCommonRouter()
    }

    val popupsComponent: RightPanelBinderComponent.Popups = object : RightPanelBinderComponent.Popups {
        override fun popups(): PopupRepository = PopupRepositoryImpl.instance
    }

    val amountComponent: RightPanelBinderComponent.Amount = object : RightPanelBinderComponent.Amount {
        override fun amountCalculatorRepository(): AmountCalculatorRepository =
            AmountCalculatorRepository(AmountCalculatorPrefs())
    }

    companion object {
        /** The fee lookups of the right panels, kept for as long as the app runs. */
        private val fees: FeeSource by lazy { InstrumentFeeRepository(RisksCommissionRequestsImpl()) }
    }
}
