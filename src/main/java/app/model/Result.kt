package app.model

/**
 * A stream of values, as the first-commit adapters cast a mapper's result before a switch map hands it on (such as
 * `FunctionPredicateAdapter` kind 6, the isolated margin panel's quotes of each instrument): a Reactive Streams
 * [org.reactivestreams.Publisher], which every Flowable is.
 */
typealias Result<T> = org.reactivestreams.Publisher<T>
