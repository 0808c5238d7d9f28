package app.reactive.functions

/** The Rx predicate type under the name its users give it. */
interface Condition<T> : io.reactivex.functions.Predicate<T>
