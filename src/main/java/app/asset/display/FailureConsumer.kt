package app.asset.display

/** Hands each error to [function], whatever its [kind]: the kind only named the function's concrete class. */
class FailureConsumer(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Throwable) {
        (function as (Any?) -> Any?).invoke(t)
    }
}
