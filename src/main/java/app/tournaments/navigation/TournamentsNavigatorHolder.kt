/*
 * Wraps a Marker in a LiveDataHolder typed to TournamentsNavigator.
 */
package app.tournaments.navigation

import app.routing.LiveDataHolder
import app.routing.Marker

class TournamentsNavigatorHolder(marker: Marker) : LiveDataHolder<TournamentsNavigator>(marker)
