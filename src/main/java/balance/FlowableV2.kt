package balance

import io.reactivex.Flowable

/**
 * This stream as an RxJava 2 [Flowable], for callers written against both RxJava lines; the app's
 * balance streams are RxJava 2 already, so it is the stream itself.
 */
fun <T> Flowable<T>.toV2(): Flowable<T> = this
