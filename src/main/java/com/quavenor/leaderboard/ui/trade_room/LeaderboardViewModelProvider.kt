package com.quavenor.leaderboard.ui.trade_room

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.leaderboard.PositionSource

/** Gives a trade room fragment its [LeaderboardLanteRelViewModel], one per fragment. */
object LeaderboardViewModelProvider {

    /** The leaderboard model of [fragment], made on the first call. */
    @JvmStatic
    fun get(fragment: Fragment): LeaderboardLanteRelViewModel =
        ViewModelProvider(fragment.viewModelStore, Factory).get(LeaderboardLanteRelViewModel::class.java)

    /** No row of the user's is known until the leaderboard sends one. */
    private object NoPosition : PositionSource {
        override fun currentPosition(): LeaderboardPositionItem? = null
    }

    private object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == LeaderboardLanteRelViewModel::class.java) { "Unknown view model $modelClass" }
            return LeaderboardLanteRelViewModel(NoPosition) as T
        }
    }
}
