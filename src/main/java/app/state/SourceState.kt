package app.state

/** A source's state, a set of int flags. */
interface SourceState {
    fun hasFlag(flag: Int): Boolean
}
