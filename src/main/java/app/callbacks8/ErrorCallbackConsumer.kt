package app.callbacks8

/** Hands each error to [function], whatever its [kind]: the kind only named the function's concrete class. */
class ErrorCallbackConsumer(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (function as (Any?) -> Any?).invoke(t)
    }
}
