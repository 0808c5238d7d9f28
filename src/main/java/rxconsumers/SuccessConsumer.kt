package rxconsumers

/** The success consumer under this package's name: consumers.SuccessConsumer. */
typealias SuccessConsumer = consumers.SuccessConsumer
