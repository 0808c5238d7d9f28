package balance

import io.reactivex.Flowable

/** The static form of [toV2], for callers that take a balance stream through it. */
object StateSource {
    /** [flowable] as an RxJava 2 Flowable: the app's balance streams are already, so it is the stream itself. */
    @JvmStatic
    fun <T : Any> from(flowable: Flowable<T>): Flowable<T> = flowable.toV2()
}
