package rxadapters

/** The Rx filter adapter under this package's name: app.predicates.PredicateAdapter. */
typealias PredicateAdapter = app.predicates.PredicateAdapter
