/*
 * A predicate that keeps a TournamentStatusInfo only when its tournamentId equals the one given at
 * construction.
 */
package tournament.flow

import com.quavenor.tournaments.impl.common.data.model.TournamentStatusInfo

class TournamentStatusIdMatcher(@JvmField val tournamentId: Long) : (TournamentStatusInfo) -> Boolean {
    override fun invoke(status: TournamentStatusInfo): Boolean = tournamentId == status.tournamentId
}
