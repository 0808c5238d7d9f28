package com.quavenor.leaderboard.ui.left_menu.benefits.faq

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

    companion object {
        @JvmField
        val TAG: String = LeaderboardBenefitsFaqViewModel::class.java.simpleName
    }
}
