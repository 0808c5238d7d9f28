package com.quavenor.tournaments.impl.details

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tournaments.impl.details.screen.root.layout.TournamentDetailsHeader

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

    @Composable
    fun Content() {
        Column {
            TournamentDetailsHeader(title)
        }
    }

    companion object {
        /** The argument holding the tournament's id. */
        const val TOURNAMENT_ID_KEY = "TOURNAMENT_ID_KEY"

        /** The id of this screen among the tournaments' screens. */
        const val SCREEN_ID = 2
    }
}
