package app.status

/**
 * The state of a status block on a screen (such as the registration block): [Idle] until
 * something else is known about it.
 */
interface StatusState {
    /** Nothing is known yet: the block follows its feature's switch. */
    object Idle : StatusState
}
