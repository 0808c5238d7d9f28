package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import app.callbacks7.DispatchFunction
import app.deposit.billing.CastingFunction
import app.dispatch.MappingFunction2
import app.leaderboard.LeaderboardRoute
import benefits.BenefitsState
import navigation.BaseRouterContainer
import navigation.BaseRouterHost
import com.quavenor.core.rx.AppSchedulers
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

    /** The state the screen shows now; none (loading) until the repository gives the benefits. */
    val rootState = MutableLiveData<LeaderboardBenefitsRootState>()

    init {
        // The first-commit pieces: CastingFunction 1 (the state), DispatchFunction 9 (into rootState), MappingFunction2 8 (the error's log).
        addDisposable(repository.observeBenefits()
            .map(CastingFunction({ LeaderboardBenefitsRootState(it as BenefitsState) }, 1))
            .observeOn(AppSchedulers.main)
            .subscribe(DispatchFunction(this, 9)::invoke, MappingFunction2(8)::invoke))
    }

    /** The screen's second button: the FAQ (the graph's details route) opens on [navController]. */
    fun openFaq(navController: NavHostController) = navController.navigate(LeaderboardRoute.BENEFITS_DETAILS.toString())

    companion object {
        @JvmField
        val TAG: String = LeaderboardBenefitsRootViewModel::class.java.simpleName
    }
}
