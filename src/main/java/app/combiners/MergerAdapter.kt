package app.combiners

/**
 * Lets a Kotlin function combine the latest values of a list of streams: the values, in the
 * streams' order, go to [function] as one array; [kind] tags the call site.
 */
class MergerAdapter(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Array<Any>, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Array<Any>): Any = (function as (Any?) -> Any?).invoke(t) as Any
}
