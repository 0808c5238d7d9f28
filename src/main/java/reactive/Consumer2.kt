package reactive

/** Takes each value of an Rx stream (subscribe, doOnNext, doOnSuccess, ...). */
interface Consumer2<T> : io.reactivex.functions.Consumer<T>
