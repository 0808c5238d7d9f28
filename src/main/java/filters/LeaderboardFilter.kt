package filters

/** A filter that can be chosen for the leaderboard, such as which traders it ranks ([VipFilter]). */
interface LeaderboardFilter
