package app.reactive

/** The Rx two-value consumer under the name its users give it. */
typealias BiConsumerAction<T, U> = io.reactivex.functions.BiConsumer<T, U>
