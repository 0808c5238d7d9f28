package subscriptions

/**
 * Holds the one quotes subscription of a chart; `update(next)` ends the one it holds and keeps
 * [next] instead, so `update(null)` ends it. RxJava's own holder does this.
 */
typealias ChartSource = io.reactivex.internal.disposables.SequentialDisposable
