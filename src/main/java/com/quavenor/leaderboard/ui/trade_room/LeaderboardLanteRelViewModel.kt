package com.quavenor.leaderboard.ui.trade_room

import androidx.lifecycle.MutableLiveData
import app.leaderboard.PositionSource
import viewmodel.BaseViewModel

/**
 * The model of the leaderboard panel of the trade room: the user's own row ([positionData]), if
 * listed, read from [positionSource].
 */
class LeaderboardLanteRelViewModel(positionSource: PositionSource) : BaseViewModel() {

    val positionData = MutableLiveData<LeaderboardPositionItem?>()

    /** The user's row: where it is read from and where it is shown ([positionData]). */
    val positionState = PositionState(positionSource, positionData)

    /** A row's [source] and the [liveData] it is shown in. */
    class PositionState(val source: Any, val liveData: MutableLiveData<LeaderboardPositionItem?>)

    companion object {
        /** The log tag of the leaderboard panel. */
        const val TAG = "LeaderboardLanteRelViewModel"
    }
}
