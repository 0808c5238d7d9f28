package rebuy

import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import logging.Logger

/** Takes the error of a rebuy in [tournamentId] and logs it under the use case's tag. */
class RebuyResultHandler(
    @JvmField val useCase: TournamentDetailsButtonUseCaseImpl,
    @JvmField val tournamentId: Long
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(TournamentDetailsButtonUseCaseImpl.TAG, "Error when rebuying in tournament $tournamentId", error)
    }
}
