package leaderboard

/** The benefits of the leaderboard's places, as the benefits screens are given them; none of its members is read. */
interface LeaderboardBenefitsRepository
