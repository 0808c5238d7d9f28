package consumers

/** Hands each result of a subscription to [function]; the [kind] only named the function's concrete class. */
class ResultConsumer(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (function as (Any?) -> Any?).invoke(t)
    }
}
