package xg

/**
 * An entry of the leaderboard's filter selector known only by its [type] number: the selector
 * posts the one of type 0 as its whole list when it starts loading the filters.
 */
data class LeaderboardFilter(val type: Int) : filters.LeaderboardFilter
