package app.functional

/** An untyped test that Rx operators can take directly. */
interface Predicate : io.reactivex.functions.Predicate<Any>
