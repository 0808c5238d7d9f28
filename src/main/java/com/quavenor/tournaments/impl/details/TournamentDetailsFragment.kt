package com.quavenor.tournaments.impl.details

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tournaments.impl.common.di.TournamentsComponent
import com.quavenor.tournaments.impl.details.screen.root.layout.TournamentDetailsHeader
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * The details of one tournament, whose id comes under [TOURNAMENT_ID_KEY]. Its [Content] is drawn
 * by the tournaments' screen adapter (ComposeScreenAdapter); the same header is the header
 * destination of its navigation graph ([TournamentDetailsHeaderContent]).
 */
class TournamentDetailsFragment : IQFragment() {

    /** The tournament shown. */
    val tournamentId: Long
        get() = requireArguments().getLong(TOURNAMENT_ID_KEY)

    /** The tournament's title in the header; empty until it is known. */
    val title: MutableState<String> = mutableStateOf("")

    /** The load of the tournament's title, until the fragment is destroyed. */
    private var titleLoad: Disposable? = null

    /**
     * Loads the tournament from the app's tournaments ([TournamentsComponent]) and shows its
     * league name as the title, as the details' root view model does: only the first answer is
     * used, and on a failure the title stays empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tournaments = TournamentsComponent.get(v3.AppComponentFactory.get(requireContext())).tournamentRepository()
        titleLoad = tournaments.observeTournament(tournamentId)
            .firstOrError()
            .observeOn(RxSchedulers.mainScheduler)
            .subscribeBy(
                onError = { Log.e(TAG, "Failed to load the tournament", it) },
                onSuccess = { title.value = it.leagueName },
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { this@TournamentDetailsFragment.Content() } }

    override fun onDestroy() {
        titleLoad?.dispose()
        super.onDestroy()
    }

    @Composable
    fun Content() {
        Column {
            TournamentDetailsHeader(title)
        }
    }

    companion object {
        private const val TAG = "TournamentDetailsFragment"

        /** The argument holding the tournament's id. */
        const val TOURNAMENT_ID_KEY = "TOURNAMENT_ID_KEY"

        /** The id of this screen among the tournaments' screens. */
        const val SCREEN_ID = 2
    }
}
