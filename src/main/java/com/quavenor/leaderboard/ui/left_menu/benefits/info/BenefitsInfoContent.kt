package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.compose.runtime.Composable
import com.quavenor.leaderboard.di.LeaderboardComponent

/** The content of the leaderboard's benefits screen, built from [component] ([root]). */
class BenefitsInfoContent(val component: LeaderboardComponent) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        root(component)
    }
}
