package app.reactive

/**
 * The Rx mapping function under the name its users give it. An implementation overrides either
 * [map] (the name the adapters use) or [apply] (Rx's name); each one answers through the other.
 */
interface Mapper<T, R> : io.reactivex.functions.Function<T, R> {
    fun map(t: T): R? = apply(t)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = map(t) as R
}
