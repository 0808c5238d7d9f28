package timers

/**
 * Lets a Kotlin function serve as an Rx mapping (map, switchMap, ...). [target] is the function (a Function1); [kind] tags the call site.
 */
class RxFunctionAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {

    /** Rx takes no null values: a function that gives null fails the stream here. */
    override fun apply(t: Any): Any = requireNotNull(call(t)) { "The function of kind $kind gave null" }

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (target as Function1<Any?, Any?>).invoke(value)
}
