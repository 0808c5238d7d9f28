package app.callbacks6

/** The consumer that hands each value of a stream to a Kotlin function ([consumers.ConsumerWrapper]). */
typealias ConsumerWrapper = consumers.ConsumerWrapper
