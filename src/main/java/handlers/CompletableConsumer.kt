package handlers

/** Hands each value (an error, for a completable) to [function], whatever its [kind]: the kind only named the function's concrete class. */
class CompletableConsumer(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any) {
        (function as (Any?) -> Any?).invoke(t)
    }
}
