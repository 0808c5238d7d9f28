package com.quavenor.leaderboard.ui.left_menu.benefits.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavGraphBuilder
import app.functions6.SwitchingFunction1
import app.leaderboard.LeaderboardRoute
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.leaderboard.di.LeaderboardComponent

/**
 * Explains the leaderboard benefits (the dialog of [com.quavenor.popups_api.LeaderboardBenefitsInfoPopup]):
 * the benefits screens are registered on [graph] by the first-commit [SwitchingFunction1] (kind 8)
 * over the leaderboard's component; the info screen, the graph's start, is shown.
 */
class LeaderboardBenefitsInfoDialog : IQFragment() {

    /** The benefits screens, by route. */
    val graph = NavGraphBuilder(LeaderboardRoute.BENEFITS_INFO.toString(), null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SwitchingFunction1(object : LeaderboardComponent {}, 8).invoke(graph)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { (graph.destinations.first { it.route == graph.startDestination }.content as @Composable () -> Unit)() }
        }
}
