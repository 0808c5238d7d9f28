package com.quavenor.leaderboard.ui.left_menu.benefits.info

import benefits.BenefitsState

/** The state of the leaderboard benefits screen: the [benefits] of the board. */
class LeaderboardBenefitsRootState(val benefits: BenefitsState)
