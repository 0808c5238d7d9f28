package com.quavenor.leaderboard.di

import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

/** The leaderboard screens' component: the benefits screens are built from it. */
interface LeaderboardComponent {
    /** The benefits screens' navigation: the route shown. */
    fun navController(): NavHostController

    /** The model [type] of a benefits screen, kept while the benefits are shown. */
    fun <T : ViewModel> viewModel(type: Class<T>): T
}
