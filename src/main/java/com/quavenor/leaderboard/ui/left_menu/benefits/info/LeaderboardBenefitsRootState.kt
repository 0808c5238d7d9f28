package com.quavenor.leaderboard.ui.left_menu.benefits.info

/** The state of the leaderboard benefits screen. */
class LeaderboardBenefitsRootState
