package bifunctions

/** An Rx two-value function that runs the function it wraps, as [lambdas.BiFunctionAdapter]. */
typealias BiFunctionAdapter = lambdas.BiFunctionAdapter
