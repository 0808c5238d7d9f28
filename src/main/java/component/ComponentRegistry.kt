package component

import java.util.WeakHashMap

/**
 * Keeps the feature components made for an app component: [get] gives the one kept
 * for that app component, and fails when none was.
 */
object ComponentRegistry {
    private val components = WeakHashMap<Any, BaseComponent>()

    /** The component kept for [appComponent]. */
    @JvmStatic
    @Synchronized
    fun get(appComponent: Any): BaseComponent =
        checkNotNull(components[appComponent]) { "No component is registered for $appComponent" }
}
