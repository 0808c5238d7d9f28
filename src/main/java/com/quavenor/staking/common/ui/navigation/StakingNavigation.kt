package com.quavenor.staking.common.ui.navigation

import androidx.navigation.NavController
import app.di.CommonRouter
import app.shared.PortfolioRouter

/** Where the staking flow leads: the deposit, the portfolio, and its own result screen. */
interface StakingNavigation {
    /** Opens the deposit. */
    val depositNavigator: CommonRouter

    /** Opens the portfolio. */
    val portfolioRouter: PortfolioRouter

    /** The command that opens the result screen with [screen]. */
    fun result(screen: StakingArgs.ResultScreen): (NavController) -> Unit
}
