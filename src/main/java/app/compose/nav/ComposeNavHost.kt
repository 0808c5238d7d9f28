@file:JvmName("ComposeNavHost")

package app.compose.nav

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.quavenor.core.ui.compose.dialog.ComposeTransitionProvider

/**
 * The navigation host of a dialog: the graph that [buildGraph] fills, started at [screenState],
 * whose screen comes in with [transitionProvider]'s transition. [navController] keeps the back stack.
 */
@Composable
fun DialogNavHost(
    navController: NavHostController,
    screenState: ScreenState,
    modifier: Modifier,
    transitionProvider: ComposeTransitionProvider,
    buildGraph: (NavGraphBuilder) -> Unit,
) {
    NavHostContent(navController, screenState, modifier, transitionProvider, buildGraph)
}

/** The navigation host of a screen: the same as [DialogNavHost], started at the destination [stateId]. */
@Composable
fun ScreenNavHost(
    navController: NavHostController,
    stateId: Int,
    modifier: Modifier,
    transitionProvider: ComposeTransitionProvider,
    buildGraph: (NavGraphBuilder) -> Unit,
) {
    NavHostContent(navController, ScreenState(stateId), modifier, transitionProvider, buildGraph)
}

/** Builds the graph once and shows the screen of [navController]'s top destination, or of its [start] one while none is navigated to. */
@Composable
private fun NavHostContent(
    navController: NavHostController,
    start: Any,
    modifier: Modifier,
    transitionProvider: ComposeTransitionProvider,
    buildGraph: (NavGraphBuilder) -> Unit,
) {
    val graph = remember(start) { NavGraphBuilder(start.toString(), null).also(buildGraph) }
    Box(modifier) {
        val top = navController.currentDestination.value
        AnimatedContent(targetState = if (top is Int) ScreenState(top) else top ?: start, transitionSpec = { transitionProvider.transition() }, label = "NavHost") { route ->
            val destination = graph.destinations.firstOrNull { it.route == route || it.route.toString() == route.toString() }
            (destination?.content as? @Composable () -> Unit)?.invoke()
        }
    }
}
