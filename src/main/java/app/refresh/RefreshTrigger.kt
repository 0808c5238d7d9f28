package app.refresh

/** Asks for a fresh load of what [repository] holds. */
interface RefreshTrigger {
    val repository: Refreshable

    /** Something that can load its data again; [refresh] gives what the new load is followed by. */
    fun interface Refreshable {
        fun refresh(): Any?
    }
}
