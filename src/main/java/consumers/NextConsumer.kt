package consumers

/** Hands each value of a stream (doOnNext) to [function]; the [kind] only named the function's concrete class. */
class NextConsumer(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (function as (Any?) -> Any?).invoke(t)
    }
}
