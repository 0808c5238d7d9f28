package functional

/** The Rx test of a pair of values under the name its users give it. */
typealias PairPredicate = io.reactivex.functions.BiPredicate<Any, Any>
