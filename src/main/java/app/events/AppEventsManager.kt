package app.events

/**
 * The app-events part of the Facebook SDK (service SDK, a stand-in here): the owner that its
 * start-up work is guarded and logged under.
 */
object AppEventsManager {
    @JvmField
    val tag: String = "AppEventsManager"
}
