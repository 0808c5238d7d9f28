package lifecycle

import io.reactivex.functions.Predicate

/** A filter of a stream: lets through the values for which [test] answers true. */
class DebouncedFunction(@JvmField val test: (Any?) -> Any?) : Predicate<Any> {
    override fun test(t: Any): Boolean = test.invoke(t) as Boolean
}
