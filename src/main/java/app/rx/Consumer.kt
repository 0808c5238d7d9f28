package app.rx

/** Takes each value of a stream (an Rx consumer). */
interface Consumer<T> : io.reactivex.functions.Consumer<T>
