package functions

import leaderboard.LeaderboardParams
import tournament.LeaderboardUseCase

/**
 * A one-argument function bound to a [target] and a [value], chosen by [kind]:
 * 4: the top of the leaderboard chosen by [value], loaded again on each change the input signals.
 */
class BoundPairFunction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        4 -> (target as LeaderboardUseCase).leaderboardRepository.topPositions(value as LeaderboardParams)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
