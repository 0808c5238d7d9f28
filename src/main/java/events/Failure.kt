package events

/** The screen's action failed; [payload] is what the screen shows about the failure. */
class Failure(val payload: Any?) : ScreenEvent
