package leaderboard

/** The traders' leaderboard. */
interface LeaderboardRepository
