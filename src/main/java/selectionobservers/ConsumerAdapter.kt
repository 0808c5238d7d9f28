package selectionobservers

/** An Rx consumer that runs the function it wraps, as [options.ConsumerAdapter]. */
typealias ConsumerAdapter = options.ConsumerAdapter
