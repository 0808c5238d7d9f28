package holder

/** The holder of the app's component, under the name the country repository reads it by. */
typealias ComponentHolder = components.ComponentHolder
