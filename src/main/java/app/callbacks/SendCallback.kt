package app.callbacks

/** The consumer adapter that a stream's errors are handed to, under the name its callers give it: [ConsumerAdapter]. */
typealias SendCallback = ConsumerAdapter
