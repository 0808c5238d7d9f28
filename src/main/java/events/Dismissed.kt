package events

/** The screen was dismissed by the user. */
object Dismissed : ScreenEvent
