/*
 * Exposes one Flowable built when the object initialises: core updates are mapped by a
 * ConfirmationDispatcher, consecutive equal values are dropped, each value is switched to a single
 * from ResultMapper2 while the previous one is disposed, and subscription is wrapped by
 * RxExt.subscribeOnBackground.
 */
package app.positions.stream

import com.quavenor.core.CoreServices
import com.quavenor.core.ext.RxExt
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import app.functions3.ConfirmationDispatcher
import app.dispatch.ResultMapper2
import app.trading.option.ResultHandler

/**
 * Mapped core updates without consecutive repeats, each switched to a single result.
 */
object PositionsStreamProvider : StreamProvider {
    /**
     * Returns the same instance on every call.
     */
    override fun stream(): FlowableSubscribeOn<*> = stream

    private val stream: FlowableSubscribeOn<*> = RxExt.subscribeOnBackground(
        CoreServices.streams().updates()
            .map(ConfirmationDispatcher(ResultHandler(5), 1))
            .distinctUntilChanged()
            .switchMapSingle(ResultMapper2(ResultHandler(4), 10) as io.reactivex.functions.Function<Any?, io.reactivex.SingleSource<Any>>)
    )
}
