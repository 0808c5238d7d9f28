package app.callbacks4

/**
 * Lets a Kotlin function take the values of an Rx stream (subscribe, doOnNext), or the value or
 * error that ends a Single (doOnEvent; the function then takes both). [target] is the function (a
 * Function1, or a Function2 for the end); [kind] tags the call site.
 */
class ConsumerAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.BiConsumer<Any?, Throwable?> {

    override fun accept(t: Any?) {
        call(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?, error: Throwable?) {
        (target as Function2<Any?, Throwable?, Any?>).invoke(value, error)
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (target as Function1<Any?, Any?>).invoke(value)
}
