package benefits

/** What the leaderboard shows of its benefits: whether the block [isVisible], and its [text]. */
data class BenefitsState(val isVisible: Boolean, val text: String)
