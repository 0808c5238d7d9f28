package details

/** What the pending screen tells while a request waits for its answer: a [title] and a [description]. */
data class PendingDetails(val title: String, val description: String)
