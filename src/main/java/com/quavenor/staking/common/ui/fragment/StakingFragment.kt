package com.quavenor.staking.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import app.sybefen.verify.SwitchFunction1
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.staking.common.di.StakingComponent
import com.quavenor.staking.common.ui.navigation.StakingRoutes

/**
 * The staking flow, opened from the balances menu's staking hint: its screens (start, next and the
 * destination) are registered on [graph] by the first-commit [SwitchFunction1] (its graph branch) over
 * the app's staking component; the flow shows its start screen.
 */
class StakingFragment : IQFragment() {

    /** The flow's screens, by route. */
    val graph = NavGraphBuilder(StakingRoutes.startRoute.toString(), null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = stakingdi.StakingComponent.get(v3.AppComponentFactory.get(requireContext())) as StakingComponent
        SwitchFunction1(component, GRAPH).invoke(graph)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            val start = graph.destinations.first { it.route == StakingRoutes.startRoute }.content as @Composable () -> Unit
            setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides this@StakingFragment) { start() } }
        }

    companion object {
        /** SwitchFunction1's kind that registers the staking screens on a graph (its last branch). */
        const val GRAPH = 6

        fun navEntry(): NavigatorEntry = NavigatorEntry.from(StakingFragment::class.java)
    }
}
