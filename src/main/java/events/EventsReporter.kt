package events

/** Reports the app's analytics events with their parameters. */
interface EventsReporter {
    fun report(event: String, params: Map<String, Any?>)
}
