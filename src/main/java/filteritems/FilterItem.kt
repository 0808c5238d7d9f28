package filteritems

import filters.LeaderboardFilter

/** A row of the leaderboard filter selector: the [filter] it picks, its texts, and whether it is the chosen one. */
data class FilterItem(
    val filter: LeaderboardFilter,
    val title: CharSequence,
    val description: CharSequence,
    val isSelected: Boolean,
)
