package invest

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** The invest panel's trading state: the latest one set, then each change. */
class InvestTradingState {
    private val state = BehaviorProcessor.create<Any>()

    fun observeState(): Flowable<Any> = state

    fun update(value: Any) = state.onNext(value)
}
