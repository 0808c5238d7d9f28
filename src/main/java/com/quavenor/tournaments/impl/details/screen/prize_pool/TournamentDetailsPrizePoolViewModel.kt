package com.quavenor.tournaments.impl.details.screen.prize_pool

import androidx.lifecycle.MutableLiveData
import com.quavenor.tournaments.impl.details.screen.prize_pool.model.TournamentDetailsPrizePoolData
import viewmodel.BaseViewModel

/** The model of the prize pool tab of the tournament [tournamentId]'s details: the [prizePoolData] shown. */
class TournamentDetailsPrizePoolViewModel(val tournamentId: Long) : BaseViewModel() {

    val prizePoolData = MutableLiveData<TournamentDetailsPrizePoolData>()

    companion object {
        /** The log tag of the prize pool tab. */
        const val TAG = "TournamentDetailsPrizePoolViewModel"
    }
}
