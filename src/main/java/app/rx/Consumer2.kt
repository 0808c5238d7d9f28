package app.rx

/** Takes each value of an Rx stream (subscribe, doOnNext, ...). */
interface Consumer2<T> : io.reactivex.functions.Consumer<T>
