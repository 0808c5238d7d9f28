package app.state

/** Holds a screen's current state, [mState], whose last [State.event] its mappers read. */
class StateHolder(@JvmField var mState: State) {

    /** A state with the last [event] that it carries (null when none has come). */
    class State(val event: Any?)
}
