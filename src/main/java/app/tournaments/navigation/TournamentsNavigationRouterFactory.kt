/*
 * Returns a new TournamentsNavigationRouterImpl, wrapped in a holder, on every get() call.
 */
package app.tournaments.navigation

import app.inject.InstanceProvider

class TournamentsNavigationRouterFactory : InstanceProvider<Any> {
    override fun get(): Any {
        return TournamentsNavigationRouterHolder(TournamentsNavigationRouterImpl())
    }
}
