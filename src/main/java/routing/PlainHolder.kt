package routing

/** Keeps a feature's router (the marker it is given) as its [navigator], without a command stream. */
open class PlainHolder<T>(marker: Marker) {
    @Suppress("UNCHECKED_CAST")
    val navigator: T = marker as T
}
