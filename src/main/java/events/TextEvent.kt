package events

/** An event that shows the user [text] once. */
data class TextEvent(val text: String)
