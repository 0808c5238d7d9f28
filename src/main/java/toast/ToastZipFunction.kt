package toast

import io.reactivex.functions.BiFunction

/** Lets a Kotlin function of two values (a toast's parts) serve as the Rx zip function of their two sources. */
class ToastZipFunction(@JvmField val function: (Any?, Any?) -> Any?) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = function(first, second) as Any
}
