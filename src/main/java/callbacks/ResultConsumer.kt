package callbacks

/** The consumer that hands each result to a function, under the name the details screen imports. */
typealias ResultConsumer = consumers.ResultConsumer
