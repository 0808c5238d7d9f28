package com.quavenor.leaderboard.ui.trade_room

import com.quavenor.core.LazyString

/** The title of the leaderboard panel: [format] with one placeholder, filled with [value] (such as the user's place). */
data class LeaderboardTitle(val format: LazyString, val value: LazyString)
