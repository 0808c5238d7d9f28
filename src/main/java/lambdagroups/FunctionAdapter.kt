package lambdagroups

/** [function] as an Rx mapping, whatever its [kind]: the kind only named the function's concrete class. */
class FunctionAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = requireNotNull((function as (Any?) -> Any?).invoke(t)) { "The mapping gave null" }
}
