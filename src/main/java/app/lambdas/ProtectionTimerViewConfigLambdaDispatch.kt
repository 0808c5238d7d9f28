package app.lambdas

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentPosition
import tournament.flow.TournamentStreamsImpl

/**
 * An update of a tournament's info, bound to [streams] and to the [value] it applies; [kind] names
 * the update. The one built (kind 5, from the tournament position stream) writes the user's
 * [TournamentPosition] into the info it is given.
 */
class ProtectionTimerViewConfigLambdaDispatch(
    @JvmField val kind: Int,
    @JvmField val streams: TournamentStreamsImpl,
    @JvmField val value: Any?
) : (Any?) -> Any? {
    override fun invoke(info: Any?): Any? =
        TournamentStreamsImpl.withPosition(info as TournamentInfo, value as TournamentPosition)
}
