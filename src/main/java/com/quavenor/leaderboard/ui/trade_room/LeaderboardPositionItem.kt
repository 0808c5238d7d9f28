package com.quavenor.leaderboard.ui.trade_room

/** The user's own row of the leaderboard shown in the trade room: the [position] and the [profit]. */
class LeaderboardPositionItem(val position: Int, val profit: Double)
