package zipfunctions

/**
 * Lets a Kotlin function combine the results of a zip over a list of sources: the results, in the
 * sources' order, go to [function] as one array; [kind] tags the call site.
 */
class ArrayFunctionAdapter(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Array<Any>, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Array<Any>): Any = (function as (Any?) -> Any?).invoke(t) as Any
}
