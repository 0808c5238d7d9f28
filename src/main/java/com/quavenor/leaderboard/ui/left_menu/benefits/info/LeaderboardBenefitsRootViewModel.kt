package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.lifecycle.MutableLiveData
import navigation.BaseRouterContainer
import navigation.BaseRouterHost
import com.quavenor.core.util.TpslConfig
import com.quavenor.leaderboard.data.analytics.LeaderboardAnalytics
import leaderboard.LeaderboardBenefitsRepository
import viewmodel.BaseViewModel

/** The model of the leaderboard benefits' root screen: the screen's state ([rootState]), with what its factory gives it. */
class LeaderboardBenefitsRootViewModel(
    val repository: LeaderboardBenefitsRepository,
    val resources: TpslConfig,
    val analytics: LeaderboardAnalytics,
    val routerHost: BaseRouterHost<*>,
    val routerContainer: BaseRouterContainer<*>,
) : BaseViewModel() {

    /** The state the screen shows now. */
    val rootState = MutableLiveData<LeaderboardBenefitsRootState>()

    companion object {
        @JvmField
        val TAG: String = LeaderboardBenefitsRootViewModel::class.java.simpleName
    }
}
