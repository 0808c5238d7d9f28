package reactive

/** The Rx stream type under the name its users give it. */
typealias CompletableStream = io.reactivex.Completable
