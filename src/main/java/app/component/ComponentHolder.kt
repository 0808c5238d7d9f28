package app.component

/**
 * Holds the app's component: the class of [components.ComponentHolder], which the application
 * makes; [component] is a field for the Java callers.
 */
open class ComponentHolder(
    @JvmField val component: Any
) {
    /** The same as [component]. */
    val appComponent: Any
        get() = component

    /** The same as [component]. */
    val instance: Any
        get() = component
}
