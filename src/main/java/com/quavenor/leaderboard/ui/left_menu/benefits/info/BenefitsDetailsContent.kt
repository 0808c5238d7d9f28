package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.quavenor.leaderboard.di.LeaderboardComponent
import com.quavenor.leaderboard.ui.left_menu.benefits.faq.faq

/** The content of the screen with the benefits' details, their FAQ ([faq]), built from the same [component] as the benefits screen. */
class BenefitsDetailsContent(val component: LeaderboardComponent) : (Composer, Int) -> Unit {

    /** Runs as the compiled content of a composable lambda: [faq] with the composer and its change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { faq(component) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
