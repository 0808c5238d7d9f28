package com.quavenor.leaderboard.ui.left_menu.filter_header

import filters.LeaderboardFilter

/**
 * A row of the leaderboard's filters header: the [filter] it stands for, whether that filter
 * narrows the ranking now ([isActive]), whether it is the chosen row, its [title] and [icon].
 */
data class FilterItem(
    val filter: LeaderboardFilter,
    val isActive: Boolean,
    val isSelected: Boolean,
    val title: CharSequence,
    val icon: Int,
)
