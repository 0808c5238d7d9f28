package app.completables

/** The completable-making adapter ([maybeops.CompletableFunction]) under the name these callers import. */
typealias CompletableFunction = maybeops.CompletableFunction
