package charts

/**
 * Holds the one quotes subscription of a chart, as [subscriptions.ChartSource] does: `update(next)`
 * ends the one it holds, so `update(null)` ends it.
 */
typealias ChartSource = io.reactivex.internal.disposables.SequentialDisposable
