package tracking

/** A screen that tracks events through its own [tracker]. */
interface TrackingHost {
    fun tracker(): ScreenTracker

    /** Keeps the events of a screen that are yet to be sent; [clear] drops them. */
    class ScreenTracker {
        private val pending = ArrayList<Any>()

        @Synchronized
        fun add(event: Any) {
            pending.add(event)
        }

        /** Keeps [message] as an event to be sent. */
        fun send(message: String) {
            add(message)
        }

        @Synchronized
        fun clear() {
            pending.clear()
        }
    }
}
