package com.quavenor.staking.common.ui.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.di.CommonRouter
import app.shared.PortfolioRouter
import com.quavenor.R

/** Makes the staking flow's navigation commands, each run on the flow's NavController. */
class StakingNavigator(
    override val depositNavigator: CommonRouter,
    override val portfolioRouter: PortfolioRouter,
) : StakingNavigation {
    /** Opens the result screen, which reads [screen] from its arguments under "Args". */
    fun resultCommand(screen: StakingArgs.ResultScreen): (NavController) -> Unit = { controller ->
        controller.navigate(R.id.view_flow_function, bundleOf("Args" to screen))
    }

    override fun result(screen: StakingArgs.ResultScreen): (NavController) -> Unit = resultCommand(screen)
}
