package com.quavenor.staking.common.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.compose.nav.ScreenState
import app.lambdas2.StakingViewModel
import app.shared.PortfolioRouterImpl
import app.sybefen.verify.SwitchFunction1
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.staking.common.di.StakingComponent
import com.quavenor.staking.common.ui.navigation.StakingNavigator
import com.quavenor.staking.common.ui.navigation.StakingRoutes
import staking.di.StakingFeatureDependencies

/**
 * The staking flow, opened from the balances menu's staking hint: its screens (start, next and the
 * destination) are registered on [graph] by the first-commit [SwitchFunction1] (its graph branch) over
 * the app's staking component. The flow's model ([StakingViewModel], in this fragment's store) posts
 * the commands that [flow] runs; the screen of [flow]'s destination is shown.
 */
class StakingFragment : IQFragment() {

    /** The flow's screens, by route. */
    val graph = NavGraphBuilder(StakingRoutes.startRoute.toString(), null)

    lateinit var flow: Flow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = stakingdi.StakingComponent.get(v3.AppComponentFactory.get(requireContext())) as StakingComponent
        SwitchFunction1(component, GRAPH).invoke(graph)
        flow = Flow(requireContext())
        val dependencies = component.createComponent() as StakingFeatureDependencies
        val navigator = StakingNavigator(injection.ComponentProvider.from(requireContext()).coreComponent().getCommonRouter(), PortfolioRouterImpl(requireContext()))
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                StakingViewModel(dependencies.yieldProvider.repository(), StakingViewModel.Navigation(navigator)) as T
        })[StakingViewModel::class.java]
        model.navigation.commands.observe(this) { it(flow) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides this@StakingFragment) {
                    (graph.destinations.first { it.route == flow.route.value }.content as @Composable () -> Unit)()
                }
            }
        }

    /** The flow's navigation: the route (or destination) shown and its arguments. */
    class Flow(context: Context) : NavHostController(context) {
        val route: MutableState<Any> = mutableStateOf(StakingRoutes.startRoute)
        var arguments: Bundle? = null

        override fun navigate(route: String) {
            this.route.value = route
        }

        override fun navigate(resId: Int, args: Bundle?) {
            arguments = args
            route.value = ScreenState(resId)
        }
    }

    companion object {
        /** SwitchFunction1's kind that registers the staking screens on a graph (its last branch). */
        const val GRAPH = 6

        fun navEntry(): NavigatorEntry = NavigatorEntry.from(StakingFragment::class.java)
    }
}
