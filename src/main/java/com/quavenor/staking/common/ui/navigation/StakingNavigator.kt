package com.quavenor.staking.common.ui.navigation

import androidx.navigation.NavController
import app.di.CommonRouter
import app.dispatch.ViewFlowFunction
import app.shared.PortfolioRouter

/** Makes the staking flow's navigation commands, each run on the flow's NavController. */
class StakingNavigator(
    override val depositNavigator: CommonRouter,
    override val portfolioRouter: PortfolioRouter,
) : StakingNavigation {
    /**
     * Opens the result screen, which reads [screen] from its arguments under "Args": first-commit
     * [ViewFlowFunction] kind 1 on the flow's NavHostController.
     */
    fun resultCommand(screen: StakingArgs.ResultScreen): (NavController) -> Unit = { controller ->
        ViewFlowFunction(screen, 1).invoke(controller)
    }

    override fun result(screen: StakingArgs.ResultScreen): (NavController) -> Unit = resultCommand(screen)
}
