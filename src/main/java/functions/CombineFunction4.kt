package functions

/** Combines the latest values of four streams into one; Rx's combineLatest and zip take it directly. */
interface CombineFunction4<T1, T2, T3, T4, R> : io.reactivex.functions.Function4<T1, T2, T3, T4, R>
