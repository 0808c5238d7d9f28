package components

/**
 * Holds the app's component, which the application makes once when it starts
 * ([com.quavenor.hor.app.IQHorApplication.componentHolder]); code without a context of its own
 * reaches the app-wide objects through it. The callers name it under several packages
 * ([app.component.ComponentHolder] and the aliases), all this one holder.
 */
class ComponentHolder(component: Any, appComponent: Any = component) : app.component.ComponentHolder(component, appComponent)
