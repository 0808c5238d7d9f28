package adapters

/**
 * Lets a Kotlin function serve as the mapping of a Single (map, flatMap, ...). [target] is the
 * function (a Function1); [kind] tags the call site.
 */
class SingleFunctionAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? = (target as Function1<Any?, Any?>).invoke(t)
}
