package com.quavenor.tournaments.impl.details

import androidx.compose.runtime.Composable
import com.quavenor.tournaments.impl.common.di.TournamentsComponent
import com.quavenor.tournaments.impl.details.screen.root.layout.TournamentDetailsHeader

/**
 * The header destination of the tournament details' navigation graph (its route is
 * TournamentRoutes.HEADER): the title of [fragment]'s tournament. It is given the navigation
 * scope and the back stack entry, which it does not read.
 */
class TournamentDetailsHeaderContent(
    val component: TournamentsComponent,
    val fragment: TournamentDetailsFragment,
) : @Composable (Any?, Any?) -> Unit {

    @Composable
    override fun invoke(scope: Any?, entry: Any?) {
        TournamentDetailsHeader(fragment.title)
    }
}
