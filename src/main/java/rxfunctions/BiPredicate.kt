package rxfunctions

/** A test of two values (distinctUntilChanged, retry, ...). */
interface BiPredicate : io.reactivex.functions.BiPredicate<Any, Any>
