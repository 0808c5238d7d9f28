package app.functional

/** A test of two values together; Rx operators (distinctUntilChanged, ...) take it. */
interface PairCondition : io.reactivex.functions.BiPredicate<Any, Any>
