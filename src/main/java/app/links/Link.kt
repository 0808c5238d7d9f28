package app.links

/** A link inside a text: the [title] shown for it and the [url] it opens. */
data class Link(val title: String, val url: String)
