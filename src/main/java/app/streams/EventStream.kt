package app.streams

/** The app's name for an Rx [io.reactivex.Flowable]: a stream of events with back-pressure. */
typealias EventStream<T> = io.reactivex.Flowable<T>
