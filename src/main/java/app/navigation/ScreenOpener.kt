package app.navigation

/**
 * Opens a screen by its route name through its [navigator] (the route string the caller holds,
 * e.g. a deep-link screen name).
 */
interface ScreenOpener {
    val navigator: RouteNavigator

    /** Opens the screen that a route name stands for. */
    interface RouteNavigator {
        fun open(route: String)
    }
}
