package app.callbacks2

/**
 * Lets a Kotlin function take the error of an Rx stream (subscribe's onError). [target] is the function (a
 * Function1); [kind] tags the call site.
 */
class ErrorConsumerAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(t: Any?) {
        call(t)
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (target as Function1<Any?, Any?>).invoke(value)
}
