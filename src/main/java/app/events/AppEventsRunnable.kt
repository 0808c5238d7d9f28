package app.events

/**
 * Starts the app-events features of the Facebook SDK once the SDK reports them enabled. The SDK
 * is a stand-in that sends nothing, so there is nothing to start.
 */
class AppEventsRunnable : Runnable {
    override fun run() = Unit
}
