package state

/** What a screen's router hands on to its [DelegateState]. */
interface DelegateStateActions {
    /** Marks an order as waiting for the server (or not). */
    fun setPending(pending: Boolean)

    /** Puts the state back to the start: nothing pending, the raw input shown. */
    fun reset()

    /** Shows the raw input (the amount as typed). */
    fun raw()

    /** Shows the order's data. */
    fun data()
}
