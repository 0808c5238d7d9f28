package com.quavenor.leaderboard.ui.left_menu.benefits.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.di.providers.CombinedProviderFactory
import app.di.providers.DependencyProvider
import app.di.providers.Router
import app.di.providers.RouterContainerProvider
import app.di.providers.RouterProvider
import app.functions6.SwitchingFunction1
import app.leaderboard.LeaderboardRoute
import app.popup.PopupRepositoryImpl
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.leaderboard.data.analytics.LeaderboardAnalyticsImpl
import com.quavenor.leaderboard.di.LeaderboardComponent
import com.quavenor.leaderboard.ui.left_menu.benefits.faq.LeaderboardBenefitsFaqViewModelFactory
import component.AppComponent
import dagger.internal.InstanceFactory
import leaderboard.LeaderboardBenefitsRepository

/**
 * Explains the leaderboard benefits (the dialog of [com.quavenor.popups_api.LeaderboardBenefitsInfoPopup]):
 * the benefits screens are registered on [graph] by the first-commit [SwitchingFunction1] (kind 8)
 * over the leaderboard's component, which gives them [flow] and their models, made in this dialog's
 * store by the first-commit factories over the left panel's navigator (the popup's opener's); the
 * screen of [flow]'s route is shown, the graph's start (the info screen) first.
 */
class LeaderboardBenefitsInfoDialog : IQFragment() {

    /** The benefits screens, by route. */
    val graph = NavGraphBuilder(LeaderboardRoute.BENEFITS_INFO.toString(), null)

    lateinit var flow: Flow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flow = Flow(requireContext())
        // The left panel's navigator, its host and its container come from the first-commit providers of its graph.
        val navigator = CombinedProviderFactory(object : AppComponent.LeftPanelRouterProvider {
            override fun get(): Any? = (IQHorApplication.componentHolder.component as components.CoreComponent2).getLeftPanelRouter()
        }, object : AppComponent.PopupRepositoryProvider { override fun get(): Any? = PopupRepositoryImpl.instance })
        val repository = InstanceFactory.create<LeaderboardBenefitsRepository>(object : LeaderboardBenefitsRepository {})
        val resources = InstanceFactory.create(v3.AppComponentFactory.get(requireContext()).getDeviceDependencies())
        val host = DependencyProvider(object : RouterProvider { override fun get(): Any? = navigator.get() }, 0)
        val container = RouterContainerProvider { navigator.get() as Router }
        val root = LeaderboardBenefitsRootViewModelFactory(repository, resources, InstanceFactory.create(LeaderboardAnalyticsImpl(analytics.Analytics)), host, container)
        val faq = LeaderboardBenefitsFaqViewModelFactory(repository, resources, host, container)
        val models = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (if (modelClass == LeaderboardBenefitsRootViewModel::class.java) root else faq).get() as T
        }
        SwitchingFunction1(object : LeaderboardComponent {
            override fun navController(): NavHostController = flow
            override fun <T : ViewModel> viewModel(type: Class<T>): T = ViewModelProvider(this@LeaderboardBenefitsInfoDialog, models)[type]
        }, 8).invoke(graph)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { (graph.destinations.first { it.route == flow.route.value }.content as @Composable () -> Unit)() }
        }

    /** The benefits screens' navigation: the route shown, the graph's start until a screen navigates. */
    class Flow(context: Context) : NavHostController(context) {
        val route = mutableStateOf(LeaderboardRoute.BENEFITS_INFO.toString())

        override fun navigate(route: String) {
            super.navigate(route)
            this.route.value = route
        }

        override fun popBackStack(): Boolean = super.popBackStack().also { route.value = LeaderboardRoute.BENEFITS_INFO.toString() }
    }
}
