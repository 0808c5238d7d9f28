package resultmapping

/** An Rx filter that runs the function it wraps, as [assets.PredicateAdapter]. */
typealias PredicateAdapter = assets.PredicateAdapter
