package predicates

/** The Rx test of a value under the name its users give it. */
typealias ValuePredicate<T> = io.reactivex.functions.Predicate<T>
