package inject

/** Hands out a value on each [get]; the component's cached sources are also these. */
interface ValueProvider<T> {
    fun get(): T
}
