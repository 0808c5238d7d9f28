package app.suggestions

/**
 * Runs once the suggestions list has taken a new list of items: kind 0 scrolls the list of
 * [binder] back to its first suggestion.
 */
class SuggestionsCommitCallback(val binder: SuggestionsBinder, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> binder.suggestions.scrollToPosition(0)
            else -> throw IllegalArgumentException("No commit step of kind $kind")
        }
    }
}
