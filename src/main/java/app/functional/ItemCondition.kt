package app.functional

/** A test of one item; Rx operators (filter, takeWhile, ...) take it. */
interface ItemCondition : io.reactivex.functions.Predicate<Any>
