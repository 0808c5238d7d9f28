package reduce

import io.reactivex.functions.BiFunction

/** Lets a Kotlin reducer (the state so far and a change give the next state) serve as an Rx scan function. */
class ReducerAdapter<S : Any, E : Any>(@JvmField val reducer: (S, E) -> S) : BiFunction<S, E, S> {
    override fun apply(state: S, change: E): S = reducer(state, change)
}
