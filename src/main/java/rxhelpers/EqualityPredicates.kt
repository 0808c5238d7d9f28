package rxhelpers

/** The comparisons for the Rx operators that drop repeats, as [app.predicates.EqualityPredicates]. */
typealias EqualityPredicates = app.predicates.EqualityPredicates
