package tournamentupdates

import com.quavenor.tournaments.impl.common.data.model.TournamentPosition
import tournament.flow.TournamentStreamsImpl

/**
 * The change that a position update of the user makes to a tournament's info: the info with
 * [position] in it (kind 3, the position update, is the one kind there is).
 */
class TournamentPositionUpdate(
    val kind: Int,
    val position: TournamentPosition,
    val streams: TournamentStreamsImpl,
) : (com.quavenor.tournaments.impl.common.data.model.TournamentInfo) -> com.quavenor.tournaments.impl.common.data.model.TournamentInfo {
    override fun invoke(info: com.quavenor.tournaments.impl.common.data.model.TournamentInfo): com.quavenor.tournaments.impl.common.data.model.TournamentInfo = streams.withPosition(info, position)
}
