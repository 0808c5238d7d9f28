package com.quavenor.leaderboard.ui.trade_room

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the leaderboard panel of the trade room: the user's own row ([positionData]), if listed. */
class LeaderboardLanteRelViewModel : BaseViewModel() {

    val positionData = MutableLiveData<LeaderboardPositionItem?>()

    companion object {
        /** The log tag of the leaderboard panel. */
        const val TAG = "LeaderboardLanteRelViewModel"
    }
}
