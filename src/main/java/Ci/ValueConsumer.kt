package Ci

import io.reactivex.functions.Consumer

/** Lets a Kotlin function take the values of an Rx stream; [kind] tags the call site. */
class ValueConsumer(private val function: (Any?) -> Unit, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) = function(t)
}
