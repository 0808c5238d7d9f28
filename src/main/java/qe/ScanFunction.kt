package qe

import com.quavenor.instrument.nonexpirable.NonExpirableViewModel.State
import io.reactivex.functions.BiFunction

/** Lets [accumulator] serve as the Rx scan [BiFunction] of the deal panel's states. */
class ScanFunction(private val accumulator: (State, Any) -> State) : BiFunction<State, Any, State> {
    override fun apply(t1: State, t2: Any): State = accumulator(t1, t2)
}
