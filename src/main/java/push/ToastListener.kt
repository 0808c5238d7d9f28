package push

/**
 * Takes in a value that arrives ([toaster]) and builds the state of what it then holds
 * ([buildState]); the token storage is one: it keeps a newly received push token.
 */
interface ToastListener {
    val toaster: Toaster

    fun buildState(): Any?

    /** Takes in one value. */
    fun interface Toaster {
        fun show(value: String)
    }
}
