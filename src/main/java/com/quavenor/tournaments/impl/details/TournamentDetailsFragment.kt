package com.quavenor.tournaments.impl.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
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
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { this@TournamentDetailsFragment.Content() } }

    @Composable
    fun Content() {
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides this,
            LocalOnBackPressedDispatcherOwner provides requireActivity(),
        ) {
            TournamentDetailsRootScreen(component, tournamentId)
        }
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
