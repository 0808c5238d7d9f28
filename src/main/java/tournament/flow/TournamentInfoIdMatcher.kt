/*
 * A predicate that keeps only the TournamentInfo whose id equals tournamentId.
 */
package tournament.flow

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo

class TournamentInfoIdMatcher(@JvmField val tournamentId: Long) : (TournamentInfo) -> Boolean {
    override fun invoke(info: TournamentInfo): Boolean = tournamentId == info.id
}
