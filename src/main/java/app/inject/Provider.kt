package app.inject

/** Hands out a value each time it is asked; the app's generated components are made of these. */
interface Provider<T> {
    fun get(): T
}
