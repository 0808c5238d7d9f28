package reactive

/** The Rx stream type under the name its users give it. */
typealias ObservableStream<T> = io.reactivex.Observable<T>
