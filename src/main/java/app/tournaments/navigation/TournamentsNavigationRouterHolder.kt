/*
 * Wraps a Marker in a ValueHolder typed to TournamentsNavigationRouter.
 */
package app.tournaments.navigation

import app.routing.Marker
import app.routing.ValueHolder

class TournamentsNavigationRouterHolder(marker: Marker) : ValueHolder<TournamentsNavigationRouter>(marker)
