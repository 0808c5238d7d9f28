package callbacks

import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource
import logging.Logger

/**
 * The error of a paid join (a rebuy) in tournament [tournamentId]: shows the message screen, tracks
 * the lack of money with the REBUY source and logs the error. [kind] 1 is the only one built.
 */
class JoinErrorCallback(
    private val useCase: TournamentDetailsButtonUseCaseImpl,
    private val tournamentId: Long,
    private val kind: Int,
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        val navigation = useCase.navigation
        navigation.commands.postValue(navigation.screens.messageScreen(2132085750))
        useCase.analytics.trackNoMoney(tournamentId, TournamentsNoMoneySource.REBUY)
        Logger.error(TournamentDetailsButtonUseCaseImpl.TAG, "Error when joining tournament $tournamentId", error)
    }
}
