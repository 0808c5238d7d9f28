package consumers

/** An Rx error consumer that hands each error to the function it wraps, as [app.functions9.ThrowableConsumer]. */
typealias ThrowableConsumer = app.functions9.ThrowableConsumer
