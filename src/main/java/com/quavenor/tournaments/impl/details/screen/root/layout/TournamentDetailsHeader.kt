package com.quavenor.tournaments.impl.details.screen.root.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The head of the details screen: the tournament's [title] (restart lambda: RootLayoutContentWrapper). */
@Composable
fun TournamentDetailsHeader(title: State<String>) {
    Title(title.value)
}
