package app.leaderboard

/** The screens of the leaderboard's navigation graph. */
enum class LeaderboardRoute {
    /** What the leaderboard's benefits are. */
    BENEFITS_INFO,

    /** The details of one benefit. */
    BENEFITS_DETAILS,
}
