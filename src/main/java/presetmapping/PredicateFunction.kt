package presetmapping

/** An Rx filter that runs the function it wraps, as [assets.PredicateAdapter]. */
typealias PredicateFunction = assets.PredicateAdapter
