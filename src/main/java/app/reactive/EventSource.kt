package app.reactive

/** The completable that the dispatch callbacks hand on under this name ([io.reactivex.CompletableSource]). */
typealias EventSource = io.reactivex.CompletableSource
