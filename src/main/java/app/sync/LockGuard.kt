package app.sync

/** Work that is run while a lock is held. */
interface LockGuard {
    /** One piece of guarded work; its result is handed back to whoever ran it. */
    fun interface GuardedAction {
        fun execute(): Any?
    }
}
