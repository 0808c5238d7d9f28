package tournaments

import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import logging.Logger

/**
 * The error of a retried join in tournament [tournamentId] (see [TournamentJoinRetryAction]):
 * shows the same message screen as a failed join and logs the error.
 */
class TournamentJoinRetryHandler(
    private val useCase: TournamentDetailsButtonUseCaseImpl,
    private val tournamentId: Long,
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        val navigation = useCase.navigation
        navigation.commands.postValue(navigation.screens.messageScreen(2132085750))
        Logger.error(TournamentDetailsButtonUseCaseImpl.TAG, "Error when retrying to join tournament $tournamentId", error)
    }
}
