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

    /**
     * Runs the flow's pending navigation on a fragment of the flow. The flow's commands go through
     * its NavController ([result]), so by default there is nothing pending to run here.
     */
    val navigator: FragmentNavigator get() = FragmentNavigator.NONE

    /** Runs navigation on [navigate]'s fragment. */
    fun interface FragmentNavigator {
        fun navigate(fragment: com.quavenor.core.ui.fragment.IQFragment)

        companion object {
            /** Has nothing to run. */
            @JvmField
            val NONE = FragmentNavigator { }
        }
    }
}
