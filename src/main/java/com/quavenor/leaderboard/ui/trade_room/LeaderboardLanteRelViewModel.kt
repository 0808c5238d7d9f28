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

    /** The user's row: where it is read from and where it is shown ([positionData]). */
    val positionState = PositionState(positionSource, positionData)

    /** A row's [source] and the [liveData] it is shown in. */
    class PositionState(val source: Any, val liveData: MutableLiveData<LeaderboardPositionItem?>)

    /** The app's features: the leaderboard deep link opens the board only while "leaderboard" is on. */
    val featuresProvider: features.FeaturesProvider = com.quavenor.core.CoreServices.features()

    /** Set to true when the leaderboard is asked to open (by a deep link); the panel's screen opens it. */
    val openLeaderboardEvent = MutableLiveData<Boolean>()

    /** Asks the panel's screen to open the leaderboard. */
    fun openLeaderboard() = openLeaderboardEvent.postValue(true)

    companion object {
        /** The log tag of the leaderboard panel. */
        const val TAG = "LeaderboardLanteRelViewModel"
    }
}
