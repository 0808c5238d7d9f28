package com.quavenor.leaderboard.data.models

/** Which traders the leaderboard ranks: everyone or VIP traders only. */
enum class LeaderboardVipType { ALL, VIP }
