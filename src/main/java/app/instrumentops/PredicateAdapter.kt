package app.instrumentops

/** Runs a Kotlin function of one value, which gives a Boolean, as an Rx test. */
class PredicateAdapter(@JvmField val function: (Any?) -> Any?) : io.reactivex.functions.Predicate<Any> {
    override fun test(value: Any): Boolean = function(value) as Boolean
}
