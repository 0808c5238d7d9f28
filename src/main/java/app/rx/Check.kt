package app.rx

import io.reactivex.functions.Predicate

/** A test of one value, e.g. whether a stream lets it through: an Rx [Predicate]. */
interface Check : Predicate<Any> {
    override fun test(it: Any): Boolean
}
