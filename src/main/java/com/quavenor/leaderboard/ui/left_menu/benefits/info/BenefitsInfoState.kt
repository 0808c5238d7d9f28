package com.quavenor.leaderboard.ui.left_menu.benefits.info

/** What the leaderboard benefits screen shows: its [title] and its [description]. */
data class BenefitsInfoState(val title: String, val description: String)
