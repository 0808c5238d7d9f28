package app.reactive

/**
 * The stream the dispatch callbacks hand on under this name: a Flowable, as the
 * TournamentInfoUpdater that one of them calls returns.
 */
typealias Result<T> = io.reactivex.Flowable<T>
