package app.callbacks4

/** Turns an error into the value that [function] gives for it, whatever its [kind]: the kind only named the function's concrete class. */
class ErrorWrapper(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Throwable, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Throwable): Any = (function as (Any?) -> Any?).invoke(t) as Any
}
