package app.component

/**
 * Holds the app's component: the class of [components.ComponentHolder], which the application
 * makes; [component] is a field for the Java callers. [appComponent] is the app's Dagger component
 * (app.di.AppComponent2) where the application made one over [component], its parent.
 */
open class ComponentHolder(
    @JvmField val component: Any,
    val appComponent: Any = component
) {

    /** The same as [component]. */
    val instance: Any
        get() = component

    /** The app's Dagger component ([appComponent]), as the feature components read it. */
    @JvmField
    val first: Held = Held(appComponent)

    /** The component the application made first ([component]), as the feature components read it. */
    @JvmField
    val second: Held = Held(component)

    /** One of the held components ([value]). */
    class Held(@JvmField val value: Any)
}
