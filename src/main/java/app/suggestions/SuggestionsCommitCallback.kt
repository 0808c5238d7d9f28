package app.suggestions

/**
 * Runs once the suggestions list has taken a new list of items: kind 0 scrolls the list of the
 * [SuggestionsBinder] back to its first suggestion ([ScrollOrDepositRunnable] kind 0).
 */
typealias SuggestionsCommitCallback = ScrollOrDepositRunnable
