package tournament

/** A line of text on a tournament screen; [highlighted] lines stand out from the rest. */
data class TextItem(val text: String, val highlighted: Boolean = false)
