/*
 * Builds the balances menu's dependency graph from the app-wide component found through a Context.
 * The core, portfolio, aldaFen and kyc components are read directly from the app component. The
 * balance calculator, tournaments, WelmeTia and staking components come from their own get
 * functions, each given that same app component. All eight are then passed to the builder.
 */
package com.quavenor.balancemenu.di

import android.content.Context
import appcomponent.AppComponentFactory
import balancecalculatordi.BalanceCalculatorComponent
import multibalancedi.WelmeTiaComponent
import stakingdi.StakingComponent
import tournamentsdi.TournamentsComponent

interface BalancesMenuComponent {
    companion object {
        fun get(ctx: Context): BalancesMenuComponent {
            val appComponent = AppComponentFactory.from(ctx)
            val coreComponent = appComponent.core()
            val portfolioComponent = appComponent.portfolio()
            val balanceCalculatorComponent = BalanceCalculatorComponent.get(appComponent)
            val aldaFenComponent = appComponent.aldaFen()
            val kycComponent = appComponent.kyc()

            // Each call to get runs the builder again, so every call returns a new component;
            // nothing is cached here.
            return DaggerBalancesMenuComponent.builder()
                .coreComponent(coreComponent)
                .portfolioComponent(portfolioComponent)
                .balanceCalculatorComponent(balanceCalculatorComponent)
                .aldaFenComponent(aldaFenComponent)
                .kycComponent(kycComponent)
                .tournamentsComponent(TournamentsComponent.get(appComponent))
                .welmeTiaComponent(WelmeTiaComponent.get(appComponent))
                .stakingComponent(StakingComponent.get(appComponent))
                .build()
        }
    }
}
