package com.quavenor.leaderboard.ui.left_menu.benefits.faq

import androidx.navigation.NavHostController
import app.di.providers.Router
import navigation.BaseRouterContainer
import navigation.BaseRouterHost
import com.quavenor.core.util.TpslConfig
import leaderboard.LeaderboardBenefitsRepository
import viewmodel.BaseViewModel

/** The model of the leaderboard benefits' FAQ screen, with what its factory gives it. */
class LeaderboardBenefitsFaqViewModel(
    val repository: LeaderboardBenefitsRepository,
    val resources: TpslConfig,
    val routerHost: BaseRouterHost<*>,
    val routerContainer: BaseRouterContainer<*>,
) : BaseViewModel() {

    /** The screen's buttons: back to the benefits screen on [navController], by the router's pop-back action. */
    fun back(navController: NavHostController) = (routerHost.router as Router).popBackAction(navController)

    companion object {
        @JvmField
        val TAG: String = LeaderboardBenefitsFaqViewModel::class.java.simpleName
    }
}
