package adapters

/**
 * Lets a Kotlin function serve as an Rx mapping (map, switchMap, ...) or an Rx consumer (doOnSubscribe,
 * ...). [target] is the function (a Function1); [kind] tags the call site.
 */
class FunctionWrapper(@JvmField val target: Any?, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Consumer<Any> {

    override fun apply(t: Any): Any? = call(t)

    override fun accept(t: Any) {
        call(t)
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (target as Function1<Any?, Any?>).invoke(value)
}
