package component

/** A feature's component, as the [ComponentRegistry] keeps it for the app's component. */
interface BaseComponent
