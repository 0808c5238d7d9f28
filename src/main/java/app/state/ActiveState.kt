package app.state

/** A state that counts as active; the dispatch callbacks only test a value for this type. */
interface ActiveState
