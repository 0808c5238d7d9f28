package bridge

/** Hands the zipped values, as one array, to [function], whatever its [kind]: the kind only named the function's concrete class. */
class ZipFunctionAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Array<Any>, Any> {
    override fun apply(values: Array<Any>): Any = (function as (Any?) -> Any?).invoke(values) as Any
}
