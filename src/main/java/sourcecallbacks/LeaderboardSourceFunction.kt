package sourcecallbacks

import leaderboard.LeaderboardAllPositions
import leaderboardsource.LeaderboardSource

/** Hands each leaderboard loaded to its [source]; [kind] 10 is the only use. */
class LeaderboardSourceFunction(@JvmField val source: LeaderboardSource, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        source.onData(data as LeaderboardAllPositions)
        return Unit
    }
}
