package events

/** Tracks the app's analytics events. */
interface EventsTracker {
    fun track(event: String)
}
