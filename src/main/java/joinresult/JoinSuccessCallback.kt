package joinresult

import app.pendingorders.TournamentRebuyFunction
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl

/**
 * The answer of a paid join (a rebuy, [tournaments.TournamentJoinAction]) in tournament
 * [tournamentId], true when there was money for it: the tournaments' rebuy step
 * ([TournamentRebuyFunction]) tracks it, then sends the rebuy or opens the no-money popup.
 */
class JoinSuccessCallback(
    private val useCase: TournamentDetailsButtonUseCaseImpl,
    private val tournamentId: Long,
) : Function1<Boolean, Unit> {

    override fun invoke(hasMoney: Boolean) {
        TournamentRebuyFunction(useCase, tournamentId).invoke(hasMoney)
    }
}
