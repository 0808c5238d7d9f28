package app.callbacks

/** The adapter that maps each value to the completable a function gives ([adapters.CompletableMapperAdapter]), under the name these callers import. */
typealias SingleCompletableMapper = adapters.CompletableMapperAdapter
