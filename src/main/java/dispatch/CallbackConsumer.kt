package dispatch

/** An Rx consumer that hands each value to the function it wraps, as [app.callbacks8.CallbackConsumer]. */
typealias CallbackConsumer = app.callbacks8.CallbackConsumer
