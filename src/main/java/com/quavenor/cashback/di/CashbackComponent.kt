package com.quavenor.cashback.di

import androidx.fragment.app.FragmentActivity
import app.analytics.CashbackAnalyticsProvider
import app.cashback.assetselector.CashbackAssetSelectorViewModelProvider
import assets.AssetsRepositoryProvider
import cashback.asset.selector.CashbackAssetSelectorViewModelFactory
import cashback.di.CashbackComponentImpl
import cashbackrouter.CashbackRouter
import cashbackrouter.CashbackRouterImpl
import com.quavenor.core.CoreServices
import common.CommonComponent
import livedata.LiveDataHolder
import app.cashback.congratulations.CashbackCongratulationsViewModelProvider
import app.cashback.deeplink.CashbackDeeplinkViewModelProvider
import app.cashback.deposit.CashbackDepositViewModel
import app.cashback.deposit.faq.DepositFaqViewModel
import app.cashback.faq.CashbackFaqListViewModelProvider
import app.cashback.faq.CashbackFaqViewModelProvider
import app.cashback.indicator.CashbackIndicatorViewModelProvider
import app.cashback.indicatortooltip.CashbackIndicatorTooltipViewModelProvider
import app.cashback.progress.CashbackProgressViewModelProvider
import app.cashback.welcome.CashbackWelcomeViewModelProvider
import app.cashback.zerobalance.CashbackZeroBalanceViewModel
import app.profit.ProfitSettingsViewModelProvider
import cashback.di.CashbackDepositFaqFactory
import cashback.di.CashbackDepositWelcomeFactory
import cashback.di.CashbackViewModelsFactory
import cashback.di.CashbackZeroBalanceFactory
import com.quavenor.cashback.ui.deposit.welcome.CashbackDepositWelcomeViewModel

/** The cashback feature's graph as its screens reach it: the factory of its view models. */
interface CashbackComponent {

    /** Makes the cashback screens' view models. */
    fun viewModelFactory(): CashbackViewModelsFactory

    /** The same as [viewModelFactory]. */
    fun viewModelsFactory(): CashbackViewModelsFactory = viewModelFactory()

    /** Hands out the cashback component; every screen of the app shares the one [Default]. */
    object Provider {
        @Suppress("UNUSED_PARAMETER")
        fun get(activity: FragmentActivity): CashbackComponent = Default

        /** The component of the screen [owner] (any screen or its parts): the shared one. */
        @Suppress("UNUSED_PARAMETER")
        fun forOwner(owner: Any?): CashbackComponent = Default
    }

    /** The app's cashback component; its view model factory is made once, on first use. */
    object Default : CashbackComponent {
        private val factory: CashbackViewModelsFactory by lazy {
            CashbackViewModelsFactory(
                CashbackIndicatorViewModelProvider(),
                CashbackAssetSelectorViewModelProvider(::assetSelectorFactory),
                CashbackIndicatorTooltipViewModelProvider(),
                CashbackWelcomeViewModelProvider(),
                CashbackFaqViewModelProvider(),
                CashbackFaqListViewModelProvider(),
                CashbackProgressViewModelProvider(),
                CashbackCongratulationsViewModelProvider(),
                CashbackDeeplinkViewModelProvider(),
                ProfitSettingsViewModelProvider(),
                object : CashbackDepositWelcomeFactory {
                    override fun createDepositWelcomeViewModel(navigatorModel: CashbackDepositViewModel) =
                        CashbackDepositWelcomeViewModel()
                },
                object : CashbackDepositFaqFactory {
                    override fun createDepositFaqViewModel(navigatorModel: CashbackDepositViewModel) =
                        DepositFaqViewModel()
                },
                object : CashbackZeroBalanceFactory {
                    override fun createZeroBalanceViewModel(screenId: Long?) = CashbackZeroBalanceViewModel()
                },
            )
        }

        override fun viewModelFactory(): CashbackViewModelsFactory = factory

        /**
         * The asset selector label's model factory over the app's core component: its instruments,
         * prefs, top assets and config, the label's navigation and the cashback analytics.
         */
        private fun assetSelectorFactory(): CashbackAssetSelectorViewModelFactory {
            val core = CoreServices.component()
            return CashbackAssetSelectorViewModelFactory(
                CashbackComponentImpl.InstrumentsRepositoryProvider(core),
                CashbackComponentImpl.CrossLogoutUserPrefsProvider(core),
                AssetsRepositoryProvider(core),
                CashbackComponentImpl.ConfigProvider(core),
                CommonComponent({ LiveDataHolder<CashbackRouter>(CashbackRouterImpl()) }, 0),
                CashbackAnalyticsProvider(cashback.di.CashbackComponent.AnalyticsProvider { object : app.events.Analytics {} }),
            )
        }
    }

    companion object {
        /** Gives the component of an activity. */
        val provider: Provider = Provider

        /** The component of the screen [owner]. */
        @JvmStatic
        fun get(owner: Any?): CashbackComponent = Provider.forOwner(owner)
    }
}
