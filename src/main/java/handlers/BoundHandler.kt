package handlers

import com.quavenor.core.IQAccount
import leaderboard.LeaderboardParams
import org.reactivestreams.Publisher
import tournament.LeaderboardUseCase

/**
 * Maps a value to a stream, bound to a [target] and a [value], chosen by [kind]:
 * 4: where the given account's user stands in the leaderboard chosen by [value].
 */
class BoundHandler(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : (Any?) -> Publisher<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Publisher<Any?> = when (kind) {
        4 -> (target as LeaderboardUseCase).leaderboardRepository.userInfo(value as LeaderboardParams, input as IQAccount) as Publisher<Any?>
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
