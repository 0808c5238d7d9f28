package updates

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import com.quavenor.tournaments.impl.common.data.model.TournamentStatusInfo
import tournaments.TournamentSource

/**
 * An update of the tournaments that [source] keeps: the tournament [info] names gets its new
 * status (announced when the server gave none); every other one stays as it is. [kind] tags the call site.
 */
class StatusUpdateCall(val kind: Int, val source: TournamentSource, val info: TournamentStatusInfo) : (TournamentInfo) -> TournamentInfo {
    override fun invoke(tournament: TournamentInfo): TournamentInfo =
        if (tournament.id == info.tournamentId) tournament.copy(status = info.status ?: TournamentStatus.ANNOUNCED) else tournament
}
