package app.results

/**
 * The shrunk build's name of the streams that the dispatch callbacks hand on (such as the
 * publisher that [app.functions3.DispatchingFunction2] gives to switchMap and flatMapPublisher):
 * Reactive Streams' Publisher.
 */
typealias Result = org.reactivestreams.Publisher<*>
