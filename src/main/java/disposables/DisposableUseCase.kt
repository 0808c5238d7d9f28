package disposables

/** The subscriptions of a use case, under the name these callers import. */
typealias DisposableUseCase = common.DisposableUseCase
