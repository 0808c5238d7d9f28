package functions

/** Takes two values at once; Rx operators that hand over two values (subscribe of a Single, ...) take it directly. */
interface PairConsumer<T1, T2> : io.reactivex.functions.BiConsumer<T1, T2>
