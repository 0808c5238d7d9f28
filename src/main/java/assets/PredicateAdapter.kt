package assets

/**
 * Lets a Kotlin function serve as an Rx filter (it answers a Boolean). [target] is the function (a Function1); [kind] tags the call site.
 */
class PredicateAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Predicate<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean = (target as Function1<Any?, Any?>).invoke(t) as Boolean
}
