package component

import java.util.WeakHashMap

/**
 * Keeps the feature components made for an app component ([register]): [get] gives the one kept
 * for that app component, and fails when none was.
 */
object ComponentRegistry {
    private val components = WeakHashMap<Any, BaseComponent>()

    /** Keeps [component] for [appComponent], in place of any kept before. */
    @JvmStatic
    @Synchronized
    fun register(appComponent: Any, component: BaseComponent) {
        components[appComponent] = component
    }

    /** The component kept for [appComponent]. */
    @JvmStatic
    @Synchronized
    fun get(appComponent: Any): BaseComponent =
        checkNotNull(components[appComponent]) { "No component is registered for $appComponent" }
}
