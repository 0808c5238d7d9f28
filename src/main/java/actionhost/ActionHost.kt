package actionhost

/** Something that holds an [Action] to be performed on its behalf. */
interface ActionHost {
    val action: Action

    /** A deferred piece of work. */
    fun interface Action {
        fun perform()
    }
}
