package com.quavenor.leaderboard.ui.trade_room

/** The user's own row of the leaderboard shown in the trade room. */
class LeaderboardPositionItem
