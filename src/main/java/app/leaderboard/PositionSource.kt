package app.leaderboard

import com.quavenor.leaderboard.ui.trade_room.LeaderboardPositionItem

/** Where the leaderboard panel reads the user's own row from. */
interface PositionSource {
    /** The user's row as it is now; null while the user is not on the leaderboard. */
    fun currentPosition(): LeaderboardPositionItem?
}
