package reactive

/** The Rx stream type under the name its users give it. */
typealias Completable = io.reactivex.Completable
