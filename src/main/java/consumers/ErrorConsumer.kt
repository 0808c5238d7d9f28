package consumers

/** Hands each value to [function], whatever its [kind]: the kind only named the function's concrete class. */
class ErrorConsumer(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any>, (Throwable) -> Unit {

    /** A consumer of the errors of call site [kind] that logs each one. */
    constructor(kind: Int) : this({ error: Any? -> logging.Logger.e("Error (kind $kind)", error as Throwable) }, kind)

    override fun accept(t: Any) {
        (function as (Any?) -> Any?).invoke(t)
    }

    override fun invoke(error: Throwable) = accept(error)
}
