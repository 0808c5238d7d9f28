package app.callbacks4

/**
 * Lets a Kotlin function take the values of an Rx stream (subscribe, doOnNext). [target] is the function (a
 * Function1); [kind] tags the call site.
 */
class ConsumerAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(t: Any?) {
        call(t)
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (target as Function1<Any?, Any?>).invoke(value)
}
