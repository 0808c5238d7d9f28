// Stand-in for androidx.navigation.NavGraphBuilder (AndroidX Navigation), written from the app's calls:
// the builder that a graph's destinations are added to, keeping each destination that is added.
package androidx.navigation

open class NavGraphBuilder(val startDestination: String, val route: String?) {
    /** A destination of the graph: its route (or id), its arguments and deep links, and its content. */
    class Destination(val route: Any, val arguments: List<*>, val deepLinks: List<*>, val content: Any)

    /** The destinations added so far, in the order they were added. */
    val destinations: MutableList<Destination> = ArrayList()

    /** Adds [destination] to the graph. */
    fun addDestination(destination: Destination) {
        destinations.add(destination)
    }
}
