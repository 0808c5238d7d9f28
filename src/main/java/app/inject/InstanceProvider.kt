package app.inject

/** Hands out an instance each time it is asked (a provider of the app's components). */
interface InstanceProvider<T> {
    fun get(): T
}
