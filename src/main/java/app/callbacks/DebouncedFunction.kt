package app.callbacks

/** Supplies its value, at most once per debounce interval. */
interface DebouncedFunction {
    fun get(): Any?
}
