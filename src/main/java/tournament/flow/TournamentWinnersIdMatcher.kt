/*
 * A predicate for narrowing a stream of TournamentWinners to those whose tournamentId equals the
 * one given at construction.
 */
package tournament.flow

import com.quavenor.tournaments.impl.common.data.model.TournamentWinners

class TournamentWinnersIdMatcher(@JvmField val tournamentId: Long) : (TournamentWinners) -> Boolean {
    override fun invoke(tournamentWinners: TournamentWinners): Boolean = tournamentWinners.tournamentId == tournamentId
}
