package app.reactive

/** The Rx stream type under the name its users give it. */
typealias AsyncMaybe<T> = io.reactivex.Maybe<T>
