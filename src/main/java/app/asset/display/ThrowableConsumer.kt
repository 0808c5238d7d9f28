package app.asset.display

/** [app.functions9.ThrowableConsumer] under the name these callers import: the same class. */
typealias ThrowableConsumer = app.functions9.ThrowableConsumer
