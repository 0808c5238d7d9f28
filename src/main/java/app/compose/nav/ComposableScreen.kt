package app.compose.nav

import androidx.navigation.NavGraphBuilder

/**
 * Adds the screen [route] to the graph, drawn by [content] (a composable lambda); the route is
 * kept by its name.
 */
fun NavGraphBuilder.composableScreen(route: Any, content: Any) {
    addDestination(NavGraphBuilder.Destination(route.toString(), emptyList<Any>(), emptyList<Any>(), content))
}
