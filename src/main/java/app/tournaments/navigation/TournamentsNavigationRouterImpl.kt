/*
 * Two methods return prebuilt indexed function objects, and openPrizePool returns a command that
 * moves a given NavHostController to the prize pool route.
 */
package app.tournaments.navigation

import androidx.navigation.NavHostController
import app.callbacks4.IndexedMapper
import app.callbacks4.IndexedPredicate

class TournamentsNavigationRouterImpl : TournamentsNavigationRouter {

    override fun getNavGraph(): IndexedPredicate {
        return IndexedPredicate(6)
    }

    override fun getOnNavigate(): Function1<NavHostController, Unit> {
        return IndexedMapper(7) as (NavHostController) -> Unit
    }

    /**
     * Each call returns a new lambda that navigates only when invoked; navigate throws
     * IllegalArgumentException if the graph has no destination with this route.
     */
    override fun openPrizePool(): Function1<NavHostController, Unit> = { it.navigate(PRIZE_POOL_ROUTE) }

    companion object {
        /** The route of the prize pool screen in the tournament details flow. */
        const val PRIZE_POOL_ROUTE = "prize_pool"
    }
}
