package app.uistate

/** What a list screen shows: its [items]. */
data class ScreenState(
    val items: List<*> = emptyList<Any?>(),
)
