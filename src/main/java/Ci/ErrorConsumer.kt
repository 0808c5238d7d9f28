package Ci

import io.reactivex.functions.Consumer

/** Lets a Kotlin function take the error of an Rx stream; [kind] tags the call site. */
class ErrorConsumer(private val function: (Any?) -> Unit, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) = function(t)
}
