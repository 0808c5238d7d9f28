package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

/** The leaderboard benefits screen as a fragment; its [content] is drawn by BenefitsInfoContentLambda. */
class BenefitsInfoFragment : Fragment() {

    /** Shown until the screen has its state. */
    @Composable
    fun content() {
        defaultContent()
    }

    companion object {
        /** The compose stability flags of this class. */
        const val stable = 0
    }
}
