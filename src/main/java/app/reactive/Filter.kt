package app.reactive

/** The Rx filter test under the name its users give it. */
interface Filter : io.reactivex.functions.Predicate<Any>
