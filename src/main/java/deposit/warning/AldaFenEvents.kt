package deposit.warning

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

/** The clicks on the deposit bonus block, as they come. */
class AldaFenClicks {
    private val clicks = PublishProcessor.create<Unit>()

    val observe: Flowable<Unit> get() = clicks

    fun onClick() = clicks.onNext(Unit)
}

/** The deposit bonus block's state (whether it is expanded): the latest first, then each change. */
class AldaFenBlockState {
    private val state = BehaviorProcessor.createDefault<Any>(false)

    val observe: Flowable<Any> get() = state

    /** Replaces the state with what [mutation] makes of it. */
    fun update(mutation: (Any?) -> Any?) {
        state.onNext(mutation(state.value) ?: false)
    }
}
