package app.tournaments.navigation

import androidx.navigation.NavHostController
import app.callbacks4.IndexedPredicate
import app.routing.Marker

/**
 * Supplies a graph predicate and a callback invoked with the host controller.
 */
interface TournamentsNavigationRouter : Marker {
    fun getNavGraph(): IndexedPredicate

    fun getOnNavigate(): Function1<NavHostController, Unit>

    /** A command that opens the tournament's prize pool screen in the flow. */
    fun openPrizePool(): Function1<NavHostController, Unit>
}
