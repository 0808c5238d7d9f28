package com.quavenor.tournaments.impl.trade_room

import androidx.lifecycle.MutableLiveData
import app.callbacks2.TradingActionFunction
import app.keyboard.CaseMapFunction
import auth.AuthSession
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import com.quavenor.tournaments.impl.common.data.model.TournamentWinners
import com.quavenor.tournaments.impl.is_over.TournamentIsOver
import com.quavenor.tournaments.impl.is_over.TournamentIsOverState
import com.quavenor.tournaments.impl.is_over.TournamentIsOverYouWin
import io.reactivex.Single
import tournament.flow.TournamentWinnersSource
import tournament.requests.TournamentRequests
import tournamentover.TournamentIsOverHandler
import viewmodel.BaseViewModel
import java.math.BigDecimal

/**
 * The tournaments' part of the trade room; its errors are logged under [TAG]. Each tournament the
 * user takes part in that ends (tournament-status-changed, finished) is told in [isOver], with the
 * user's prize when the user is among its winners ([winners], the signed-in user of [authSession]). The
 * tournaments' component makes it (first-commit TournamentDetailsWidgetFactory, as [tournaments.NamedViewModel]).
 */
open class TournamentsLanteRelViewModel(winners: TournamentWinnersSource, private val authSession: AuthSession) : BaseViewModel() {

    /** The end of a tournament of the user, for the room to show. */
    val isOver = MutableLiveData<TournamentIsOverState>()

    init {
        val requests = TournamentRequests()
        requests.observeStatuses()
            .filter { it.status == TournamentStatus.FINISHED }
            .concatMapMaybe { status ->
                requests.getTournament(status.tournamentId).filter { it.isRegistered }
                    .flatMapSingleElement { tournament -> winners.observeWinners(tournament.id).firstOrError().map { isOverState(tournament, it as TournamentWinners) } }
                    .doOnError(CaseMapFunction(8)::invoke)
                    .onErrorComplete()
            }
            .subscribe(TradingActionFunction(TournamentIsOverHandler(isOver::postValue), 5)::invoke, CaseMapFunction(8)::invoke)
            .autoDispose()
    }

    /** That [tournament] is over, or what the user won in it: the prize of the user's place among [winners]. */
    private fun isOverState(tournament: TournamentInfo, winners: TournamentWinners): TournamentIsOverState {
        val place = winners.userIds.indexOf(authSession.activeAccount.userId) + 1
        val prize = winners.prizes[place.toString()]
            ?: return TournamentIsOver(tournament.id, tournament.name, place)
        val amount = BigDecimal.valueOf(prize).stripTrailingZeros().toPlainString()
        return TournamentIsOverYouWin(tournament.id, tournament.name, listOfNotNull(amount, tournament.currency).joinToString(" "), place)
    }

    companion object {
        val TAG: String = TournamentsLanteRelViewModel::class.java.simpleName
    }
}
