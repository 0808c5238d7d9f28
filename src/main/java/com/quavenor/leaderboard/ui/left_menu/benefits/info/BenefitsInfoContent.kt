package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.quavenor.leaderboard.di.LeaderboardComponent

/** The content of the leaderboard's benefits screen, built from [component] ([root]). */
class BenefitsInfoContent(val component: LeaderboardComponent) : (Composer, Int) -> Unit {

    /** Runs as the compiled content of a composable lambda: [root] with the composer and its change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { root(component) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
