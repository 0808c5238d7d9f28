package filters

/**
 * Lets a Kotlin function serve as an Rx filter (it answers a Boolean). [target] is the function (a Function1); [kind] tags the call site.
 */
class PredicateAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Predicate<Any> {

    override fun test(t: Any): Boolean = call(t) as Boolean

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (target as Function1<Any?, Any?>).invoke(value)
}
