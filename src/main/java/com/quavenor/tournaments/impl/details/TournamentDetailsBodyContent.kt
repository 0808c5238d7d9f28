package com.quavenor.tournaments.impl.details

import androidx.compose.runtime.Composable
import com.quavenor.tournaments.impl.common.di.TournamentsComponent

/**
 * The body destination of the tournament details' navigation graph (its route is
 * TournamentRoutes.BODY): [fragment]'s own content. It is given the navigation scope and the back
 * stack entry, which it does not read.
 */
class TournamentDetailsBodyContent(
    val component: TournamentsComponent,
    val fragment: TournamentDetailsFragment,
) : @Composable (Any?, Any?) -> Unit {

    @Composable
    override fun invoke(scope: Any?, entry: Any?) {
        fragment.Content()
    }
}
