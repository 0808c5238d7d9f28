package com.quavenor.tournaments.impl.list.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import tournamentlist.TournamentListState
import viewmodel.BaseViewModel

/** The list of tournaments: the [state] its screen draws, empty until the tournaments arrive. */
class TournamentListViewModel : BaseViewModel() {

    val state: MutableState<TournamentListState> =
        mutableStateOf(TournamentListState.Content(emptyList(), emptyList()))

    companion object {
        const val TAG = "TournamentListViewModel"
    }
}
