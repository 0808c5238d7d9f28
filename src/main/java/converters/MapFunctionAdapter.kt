package converters

/**
 * Lets a Kotlin function serve as an Rx map function. [target] maps each value; [kind] tags the call site.
 */
class MapFunctionAdapter<T, R>(@JvmField val target: (T) -> R, @JvmField val kind: Int) :
    io.reactivex.functions.Function<T, R> {

    override fun apply(t: T): R = target(t)
}
