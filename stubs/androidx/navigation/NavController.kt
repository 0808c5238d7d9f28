// Stand-in for androidx.navigation.NavController (AndroidX Navigation), written from the app's calls.
// It keeps the back stack of the destinations navigated to (an id or a route, with its arguments);
// showing a destination's screen is the host's job and is not done here: it reads currentDestination.
package androidx.navigation

import android.content.Context
import android.os.Bundle

open class NavController(val context: Context) {

    /** One entry of the back stack. */
    private class Entry(val destinationId: Int, val route: String?, val arguments: Bundle?)

    private val backStack = ArrayList<Entry>()

    /** The top entry's destination, its route or else its id, as state the host shows; null while the back stack is empty. */
    val currentDestination = androidx.compose.runtime.mutableStateOf<Any?>(null)

    private fun changed() {
        currentDestination.value = backStack.lastOrNull()?.let { it.route ?: it.destinationId }
    }

    open fun navigate(resId: Int) = navigate(resId, null)

    open fun navigate(resId: Int, args: Bundle?) {
        backStack.add(Entry(resId, null, args))
        changed()
    }

    open fun navigate(directions: NavDirections) = navigate(directions.actionId, directions.arguments)

    open fun navigate(route: String) {
        backStack.add(Entry(0, route, null))
        changed()
    }

    /** Pops the top entry; false when the back stack is empty. */
    open fun popBackStack(): Boolean {
        if (backStack.isEmpty()) return false
        backStack.removeAt(backStack.size - 1)
        changed()
        return true
    }

    open fun navigateUp(): Boolean = popBackStack()
}
