package app.functional

/** A typed two-value test that Rx operators can take directly. */
interface BiFilter<A, B> : io.reactivex.functions.BiPredicate<A, B>
