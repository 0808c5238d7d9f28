package app.reactive

/** Takes each value of an Rx stream. */
interface Consumer2<T> : io.reactivex.functions.Consumer<T>
