package transforms

/** Hands each value to [function], whatever its [kind]: the kind only named the function's concrete class. */
class ConsumerAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        (function as (Any?) -> Any?).invoke(t)
    }
}
