package app.reactive

/** The Rx stream type under the name its users give it. */
typealias AsyncCompletable = io.reactivex.Completable
