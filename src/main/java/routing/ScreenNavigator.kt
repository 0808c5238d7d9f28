package routing

import androidx.navigation.NavHostController

/** The navigator of a Compose screen flow: it makes the commands that the flow's NavHostController runs. */
interface ScreenNavigator : app.routing.Marker {
    /** Closes the screen shown: goes back in the flow. */
    fun close(): (NavHostController) -> Unit = { controller -> controller.popBackStack() }
}
