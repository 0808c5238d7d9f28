package adapters

/**
 * Lets a Kotlin function serve as an Rx mapping (map, switchMap, ...). [target] is the function (a
 * Function1); [kind] tags the call site.
 */
class FunctionAdapter4(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any?>,
    io.reactivex.functions.Predicate<Any> {

    override fun apply(t: Any): Any? = call(t)

    /** As a test, the function's answer, which must be a Boolean. */
    override fun test(t: Any): Boolean = call(t) as Boolean

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (target as Function1<Any?, Any?>).invoke(value)
}
