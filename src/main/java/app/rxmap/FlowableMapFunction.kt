package app.rxmap

/** An Rx filter that runs the function it wraps, as [assets.PredicateAdapter]. */
typealias FlowableMapFunction = assets.PredicateAdapter
