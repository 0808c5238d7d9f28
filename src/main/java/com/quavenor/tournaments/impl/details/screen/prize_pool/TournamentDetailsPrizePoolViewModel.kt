package com.quavenor.tournaments.impl.details.screen.prize_pool

import androidx.lifecycle.MutableLiveData
import app.deposit.EarningsConsumer
import app.functions9.StreamMapper
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentWinners
import com.quavenor.tournaments.impl.details.screen.prize_pool.model.TournamentDetailsPrizePoolData
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import tournament.flow.TournamentWinnersSource
import viewmodel.BaseViewModel

/**
 * The model of the prize pool of the tournament [tournamentId]'s details: the [prizePoolData] shown,
 * made by the tournaments' own mapping (EarningsConsumer 8) from the tournament and its winners in
 * [source]; a failed load is logged (StreamMapper 3).
 */
class TournamentDetailsPrizePoolViewModel(val tournamentId: Long, source: TournamentWinnersSource) : BaseViewModel() {

    val prizePoolData = MutableLiveData<TournamentDetailsPrizePoolData>()

    init {
        val winners = source.observeWinners(tournamentId).cast(TournamentWinners::class.java)
        val combine = BiFunction { info: TournamentInfo, prizes: TournamentWinners -> Triple(info, prizes, info.currency.orEmpty()) }
        disposeOnClear(
            Flowable.combineLatest(source.observeTournament(tournamentId), winners, combine)
                .observeOn(RxSchedulers.ui)
                .subscribe({ EarningsConsumer(this, 8).invoke(it) }, { StreamMapper(this, 3).invoke(it) })
        )
    }

    companion object {
        /** The log tag of the prize pool tab. */
        const val TAG = "TournamentDetailsPrizePoolViewModel"
    }
}
