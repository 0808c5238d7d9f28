package app.recorder

/**
 * Records the app's operations as they start (a trace of what the app does, such as closing a
 * position); the records stay on the device.
 */
class Recorder {

    /** One operation being recorded: its [category], its [name] and when it started (ms). */
    class Operation(val category: String, val name: String) {
        val startedAt: Long = System.currentTimeMillis()
    }

    /** Starts recording the operation [name] of [category]. */
    fun operation(category: String, name: String): Operation = Operation(category, name)

    companion object {
        /** The app's one recorder. */
        @JvmField
        val instance = Recorder()
    }
}
