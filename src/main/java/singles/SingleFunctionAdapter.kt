package singles

/** An Rx consumer that hands each value to the function it wraps, as [options.ConsumerAdapter]. */
typealias SingleFunctionAdapter = options.ConsumerAdapter
