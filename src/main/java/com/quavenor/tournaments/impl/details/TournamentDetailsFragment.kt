package com.quavenor.tournaments.impl.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import app.tournaments.navigation.TournamentsNavigationRouterImpl
import com.quavenor.tournaments.impl.details.screen.prize_pool.TournamentDetailsPrizePoolViewModel
import com.quavenor.tournaments.impl.details.screen.prize_pool.layout.PrizePoolButtons
import com.quavenor.tournaments.impl.details.screen.prize_pool.layout.PrizePoolHeader
import com.quavenor.tournaments.impl.details.screen.prize_pool.layout.PrizePoolList
import com.quavenor.tournaments.impl.details.screen.prize_pool.model.TournamentDetailsPrizePoolData
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tournaments.impl.common.di.TournamentsComponent
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootScreen
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import factories.TournamentDetailsRootDependencies
import factories.TournamentDetailsRootViewModelFactory
import tournamentsdi.AppTournamentDetailsDependencies

/**
 * The details of one tournament, whose id comes under [TOURNAMENT_ID_KEY]: the tournaments' root
 * screen ([TournamentDetailsRootScreen]) over its view model, which this fragment makes from the
 * app's tournaments ([TournamentsComponent]) and keeps in its own store. Its [Content] is drawn by
 * the tournaments' screen adapter (ComposeScreenAdapter); the same header is the header
 * destination of its navigation graph ([TournamentDetailsHeaderContent]).
 */
class TournamentDetailsFragment : IQFragment() {

    /** The tournament shown. */
    val tournamentId: Long
        get() = requireArguments().getLong(TOURNAMENT_ID_KEY)

    private val component: TournamentsComponent
        get() = TournamentsComponent.get(v3.AppComponentFactory.get(requireContext()))

    private lateinit var model: TournamentDetailsRootViewModel

    /** The tournament's title in the header (the root view model's); empty until it is known. */
    val title: MutableState<String>
        get() = model.title

    /**
     * Makes the screen's view model, which loads the tournament and its parts, and runs on this
     * fragment the commands that its navigation and its button post.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dependencies live as long as the view model made from them (kept across a re-creation).
        val holder = ViewModelProvider(this)[DependenciesHolder::class.java]
        val dependencies = holder.dependencies ?: component.viewModelFactory().also { holder.dependencies = it }
        model = ViewModelProvider(this, TournamentDetailsRootViewModelFactory(dependencies, tournamentId))
            .get(TournamentDetailsRootViewModel::class.java)
        (dependencies as? AppTournamentDetailsDependencies)?.runCommands(this, this)
        flow = DetailsFlow(requireContext())
        (dependencies as? AppTournamentDetailsDependencies)?.runComposeCommands(this, flow)
        prizePoolFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TournamentDetailsPrizePoolViewModel(tournamentId, dependencies.tournamentRepository()) as T
        }
    }

    /** Where the screen's compose flow is: the root screen, or the prize pool once navigated to. */
    private lateinit var flow: DetailsFlow

    private lateinit var prizePoolFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { this@TournamentDetailsFragment.Content() } }

    @Composable
    fun Content() {
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides this,
            LocalOnBackPressedDispatcherOwner provides requireActivity(),
        ) {
            if (flow.route.value == TournamentsNavigationRouterImpl.PRIZE_POOL_ROUTE) PrizePool()
            else TournamentDetailsRootScreen(component, tournamentId)
        }
    }

    /** The tournament's prize pool (its own view model, kept in this fragment's store); close goes back. */
    @Composable
    private fun PrizePool() {
        val model = remember { ViewModelProvider(this, prizePoolFactory)[TournamentDetailsPrizePoolViewModel::class.java] }
        val data = remember { mutableStateOf(TournamentDetailsPrizePoolData.DEFAULT) }
        DisposableEffect(model) {
            val observer = Observer<TournamentDetailsPrizePoolData> { data.value = it }
            model.prizePoolData.observeForever(observer)
            onDispose { model.prizePoolData.removeObserver(observer) }
        }
        Column {
            Header(data)
            PrizePoolList(data)
            PrizePoolButtons({ flow.popBackStack() }, { flow.popBackStack() })
        }
    }

    /** The prize pool's description; reads [data] in its own scope, as [PrizePoolList] does. */
    @Composable
    private fun Header(data: MutableState<TournamentDetailsPrizePoolData>) {
        PrizePoolHeader(data.value)
    }

    /** The details' compose flow: the route navigated to last, null on the root screen. */
    class DetailsFlow(context: Context) : NavHostController(context) {
        val route: MutableState<String?> = mutableStateOf(null)

        override fun navigate(route: String) {
            super.navigate(route)
            this.route.value = route
        }

        override fun popBackStack(): Boolean = super.popBackStack().also { route.value = null }
    }

    companion object {
        /** The argument holding the tournament's id. */
        const val TOURNAMENT_ID_KEY = "TOURNAMENT_ID_KEY"

        /** The id of this screen among the tournaments' screens. */
        const val SCREEN_ID = 2
    }

    /** Keeps the screen's dependencies in the fragment's store, next to the view model made from them. */
    class DependenciesHolder : androidx.lifecycle.ViewModel() {
        var dependencies: TournamentDetailsRootDependencies? = null
    }
}
