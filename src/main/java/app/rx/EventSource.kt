package app.rx

/**
 * A one-shot source of a value that the dispatch callbacks hand on under this name: the Single
 * that the room-status loader they call builds.
 */
typealias EventSource<T> = io.reactivex.SingleSource<T>
