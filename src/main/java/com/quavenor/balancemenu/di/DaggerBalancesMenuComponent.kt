/*
 * Builds the balances menu's view model from the components set on a Builder together with the
 * fixed use cases of this package. The Builder holds each component until build, which throws an
 * IllegalStateException when any of the eight is still unset and otherwise passes all of them to
 * the private constructor. The provider reads only the core, portfolio and staking components; the
 * view model's other inputs are singletons or objects declared in this package.
 */
package com.quavenor.balancemenu.di

import app.aldafen.di.AldaFenComponent
import auth.AuthManager
import balancecalc.BalanceCalculator
import balancesmenu.BalancesMenuDeps
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import db.TrailingOptionViewModelFactory
import javax.inject.Provider
import balancecalculatordi.BalanceCalculatorComponent
import phoneconfirmation.ComponentHolder
import repository.KycRepository
import stakingdi.StakingComponent
import tournamentsdi.TournamentsComponent
import multibalancedi.WelmeTiaComponent

/**
 * The balances menu's component, written as Dagger would generate it: it provides the menu's view model ([BalancesMenuDeps]); a [Builder] takes each
 * component it is built over, and [Builder.build] fails when one of them was not set.
 */
class DaggerBalancesMenuComponent private constructor(
    val coreComponent: phoneconfirmation.CoreComponent,
    val portfolioComponent: ComponentHolder.PortfolioComponent,
    val balanceCalculatorComponent: BalanceCalculatorComponent,
    val aldaFenComponent: AldaFenComponent,
    val kycComponent: KycRepository,
    val tournamentsComponent: TournamentsComponent,
    val welmeTiaComponent: WelmeTiaComponent,
    val stakingComponent: StakingComponent,
) : BalancesMenuComponent, BalancesMenuDeps {

    /** Makes the menu's view model over the components it was built with. */
    override val viewModelProvider: Provider<BalancesMenuViewModel> = Provider {
        // Each get() makes a new view model. BalancesMenuStaking fills three slots, and it also
        // fills the hint slot when the staking component is not the staking module's own
        // StakingComponent, in which case the hint LiveData never gets a value.
        BalancesMenuViewModel(
            coreComponent.features(),
            BalancesMenuAnalyticsImpl(coreComponent.analyticsTracker()),
            AuthManager,
            BalanceMediatorImpl.instance,
            portfolioComponent.portfolioManager(),
            BalancesMenuAldaFen,
            BalanceCalculator.Default,
            BalancesMenuStateUseCase,
            BalancesMenuStaking,
            BalancesMenuTournamentState,
            BalancesMenuTournamentInfo,
            BalancesMenuScreenLifecycle(),
            BalancesMenuStaking,
            TrailingOptionViewModelFactory.CurrentUserPrefsProvider,
            (stakingComponent as? com.quavenor.staking.common.di.StakingComponent)?.createHintUseCase() ?: BalancesMenuStaking,
            BalancesMenuWelmeTiaCurrencies,
        )
    }

    /**
     * Only builder() makes one outside this module. Each setter returns this same builder, so
     * calls chain, and setting a component twice keeps the last one.
     */
    class Builder internal constructor() {
        /**
         * Every field stays null until its setter runs; build checks them all.
         */
        private var coreComponent: phoneconfirmation.CoreComponent? = null
        private var portfolioComponent: ComponentHolder.PortfolioComponent? = null
        private var balanceCalculatorComponent: BalanceCalculatorComponent? = null
        private var aldaFenComponent: AldaFenComponent? = null
        private var kycComponent: KycRepository? = null
        private var tournamentsComponent: TournamentsComponent? = null
        private var welmeTiaComponent: WelmeTiaComponent? = null
        private var stakingComponent: StakingComponent? = null

        fun coreComponent(component: phoneconfirmation.CoreComponent) = apply { coreComponent = component }

        fun portfolioComponent(component: ComponentHolder.PortfolioComponent) = apply { portfolioComponent = component }

        fun balanceCalculatorComponent(component: BalanceCalculatorComponent) = apply { balanceCalculatorComponent = component }

        fun aldaFenComponent(component: AldaFenComponent) = apply { aldaFenComponent = component }

        /**
         * The KycRepository is stored as the kyc component and reported as "KycComponent" when
         * missing.
         */
        fun kycComponent(component: KycRepository) = apply { kycComponent = component }

        fun tournamentsComponent(component: TournamentsComponent) = apply { tournamentsComponent = component }

        fun welmeTiaComponent(component: WelmeTiaComponent) = apply { welmeTiaComponent = component }

        fun stakingComponent(component: StakingComponent) = apply { stakingComponent = component }

        /**
         * The checks run in the order of the constructor's arguments, so only the first missing
         * component is named. For example, with both core and staking unset, the message is
         * "CoreComponent must be set".
         */
        fun build(): BalancesMenuComponent = DaggerBalancesMenuComponent(
            required(coreComponent, "CoreComponent"),
            required(portfolioComponent, "PortfolioComponent"),
            required(balanceCalculatorComponent, "BalanceCalculatorComponent"),
            required(aldaFenComponent, "AldaFenComponent"),
            required(kycComponent, "KycComponent"),
            required(tournamentsComponent, "TournamentsComponent"),
            required(welmeTiaComponent, "WelmeTiaComponent"),
            required(stakingComponent, "StakingComponent"),
        )

        /**
         * Returns the value as non-null, or throws with [name] in the message.
         */
        private fun <T : Any> required(value: T?, name: String): T =
            value ?: throw IllegalStateException("$name must be set")
    }

    companion object {
        /**
         * Lets Java callers write DaggerBalancesMenuComponent.builder() without going through
         * Companion.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
