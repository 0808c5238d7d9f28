package consumers

/** Hands each value (or error) of a stream to [function]; the [kind] only named the function's concrete class. */
class FunctionConsumer(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (function as (Any?) -> Any?).invoke(t)
    }
}
