package expirations

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

/** Keeps the trade room's expiration picker state: the options offered and the one chosen. */
class ExpirationRepository {

    /** The options offered and the one chosen (null before one is). */
    data class State(val options: List<ExpirationOption> = emptyList(), val selected: ExpirationOption? = null)

    private val states = BehaviorProcessor.createDefault(State())

    /** The state now. */
    val cachedState: Single<State>
        get() = Single.fromCallable { states.value ?: State() }

    /** The state now and on each change. */
    fun observeState(): Flowable<State> = states.onBackpressureLatest()

    /** Keeps [state] with [option] chosen. */
    fun select(state: State, option: ExpirationOption): Completable =
        Completable.fromAction { states.onNext(state.copy(selected = option)) }
}
