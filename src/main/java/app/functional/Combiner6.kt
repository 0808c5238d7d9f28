package app.functional

/** Combines six values into one; Rx's six-way combiners take it directly. */
interface Combiner6<T1, T2, T3, T4, T5, T6, R> : io.reactivex.functions.Function6<T1, T2, T3, T4, T5, T6, R>
