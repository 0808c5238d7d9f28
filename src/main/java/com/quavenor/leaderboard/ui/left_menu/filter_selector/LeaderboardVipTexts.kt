package com.quavenor.leaderboard.ui.left_menu.filter_selector

import com.quavenor.leaderboard.data.models.LeaderboardVipType

/**
 * The texts of the leaderboard's VIP filter rows: the [title] and [description] of the row of
 * each [LeaderboardVipType], worded for the elite club when it is enabled.
 */
interface LeaderboardVipTexts {
    fun title(type: LeaderboardVipType, isEliteClubEnabled: Boolean): CharSequence

    fun description(type: LeaderboardVipType, isEliteClubEnabled: Boolean): CharSequence
}
