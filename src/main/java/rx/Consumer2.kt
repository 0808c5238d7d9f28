package rx

/** Takes each value of an Rx stream, of any type (subscribe, doOnNext, ...). */
interface Consumer2 : io.reactivex.functions.Consumer<Any?>
