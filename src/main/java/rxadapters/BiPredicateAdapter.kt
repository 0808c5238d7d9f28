package rxadapters

import io.reactivex.functions.BiPredicate

/** Lets a two-value Kotlin test serve as an Rx [BiPredicate]; [kind] tags the call site. */
class BiPredicateAdapter(private val test: (Any?, Any?) -> Boolean, val kind: Int) : BiPredicate<Any?, Any?> {
    override fun test(first: Any?, second: Any?): Boolean = test.invoke(first, second)
}
