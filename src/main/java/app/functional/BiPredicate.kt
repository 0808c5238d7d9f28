package app.functional

/** An untyped two-value test that Rx operators can take directly. */
interface BiPredicate : io.reactivex.functions.BiPredicate<Any, Any>
