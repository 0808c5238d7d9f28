package cd

/** The app's component holder, under the name the invest instruments use (with a type argument). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ComponentHolder<T> = components.ComponentHolder
