package com.quavenor.leaderboard.data.models

/** The params of the leaderboard benefits feature, under the name the feature's parser gives them. */
typealias BenefitsParams = LeaderboardBenefitsParams
