package app.market

import io.reactivex.Flowable

/** Turns a worked-out summary into the stream the screen follows; kind 4 (the only one built) emits it as it is. */
class SummarySwitchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(summary: Any?): Any? = Flowable.just(summary as Any)
}
