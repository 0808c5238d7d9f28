package tournament

import auth.AuthSession
import leaderboard.LeaderboardRepository

/** What a leaderboard screen loads its data from: the leaderboard and the signed-in account. */
interface LeaderboardUseCase {
    val leaderboardRepository: LeaderboardRepository

    /** The signed-in account, now and on each change. */
    val accountRepository: AuthSession
}
