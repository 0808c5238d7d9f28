package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.compose.runtime.Composable
import com.quavenor.leaderboard.di.LeaderboardComponent

/** The content of the screen with a benefit's details, built from the same [component] as the benefits screen ([root]). */
class BenefitsDetailsContent(val component: LeaderboardComponent) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        root(component)
    }
}
