package states

/** A state of a screen as the dispatch callbacks pass it on; its [text] is what a tracker sends of it. */
interface UiState {
    /** The state's text to send, null when it has none. */
    val text: com.quavenor.core.LazyString?
        get() = null
}
