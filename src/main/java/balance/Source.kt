package balance

import io.reactivex.Flowable

/** The stream that feeds this one; the app's balance streams are already plain Flowables. */
fun <T> Flowable<T>.source(): Flowable<T> = this
