package handlers

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentParams
import tournament.flow.TournamentStreamsImpl
import tournament.flow.TournamentStreamsImpl.Companion.mergeParams

/**
 * Brings what a tournament stream of [streams] gave ([value]) into a tournament's info; [kind] 2:
 * the tournament's params, merged in as [TournamentStreamsImpl] merges them.
 */
class UpdateHandler(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
    @JvmField val streams: TournamentStreamsImpl,
) : (TournamentInfo) -> TournamentInfo {
    override fun invoke(info: TournamentInfo): TournamentInfo = info.mergeParams(value as TournamentParams)
}
