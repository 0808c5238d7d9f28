package functions

/** A test of two values (distinctUntilChanged, retry, ...). */
interface PairCondition : io.reactivex.functions.BiPredicate<Any, Any>
