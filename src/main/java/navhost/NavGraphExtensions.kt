package navhost

import androidx.navigation.NavGraphBuilder
import app.compose.nav.NavGraphHelper

/** Adds compose screens to a navigation graph, as [NavGraphHelper] does. */
object NavGraphExtensions {
    /** Adds [content] under [route]. */
    @JvmStatic
    fun addRoute(builder: NavGraphBuilder, route: Any, content: Any) =
        NavGraphHelper.addRoute(builder, route, content)

    /** Adds [content] as the destination [destinationId]. */
    @JvmStatic
    fun addDestination(builder: NavGraphBuilder, destinationId: Int, arguments: List<Any>, deepLinks: List<Any>, content: Any) =
        NavGraphHelper.addDestination(builder, destinationId, arguments, deepLinks, content)
}
