package app.events

/** Told of an event, with whatever values the event carries. */
interface EventListener {
    fun onEvent(vararg args: Any?)
}
