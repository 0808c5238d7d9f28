package com.quavenor.leaderboard.ui.trade_room

import androidx.lifecycle.MutableLiveData
import app.leaderboard.PositionSource
import viewmodel.BaseViewModel

/**
 * The model of the leaderboard panel of the trade room: the user's own row ([positionData]), if
 * listed, read from [positionSource].
 */
class LeaderboardLanteRelViewModel(positionSource: PositionSource) : BaseViewModel() {

    /** The leaderboard the panel reads the user's row from; set by the leaderboard's wiring. */
    lateinit var repository: leaderboard.LeaderboardRepository

    val positionData = MutableLiveData<LeaderboardPositionItem?>()

    /**
     * The leaderboard's opening: where the user's row is read from, and where the row goes when a
     * deep link asks for the board ([openLeaderboardEvent]).
     */
    val positionState by lazy { PositionState(positionSource, openLeaderboardEvent) }

    /** A row's [source] and the [liveData] it is shown in. */
    class PositionState(val source: Any, val liveData: MutableLiveData<LeaderboardPositionItem?>)

    /** The app's features: the leaderboard deep link opens the board only while "leaderboard" is on. */
    val featuresProvider: features.FeaturesProvider = com.quavenor.core.CoreServices.features()

    /**
     * Posted, with the user's row (null while none is known), when the leaderboard is asked to open
     * (by a deep link); the trade room opens it in its left panel.
     */
    val openLeaderboardEvent = MutableLiveData<LeaderboardPositionItem?>()

    companion object {
        /** The log tag of the leaderboard panel. */
        const val TAG = "LeaderboardLanteRelViewModel"
    }
}
