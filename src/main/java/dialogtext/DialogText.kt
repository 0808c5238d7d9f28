package dialogtext

/** A dialog's message: its [text], and whether that text holds HTML markup to render. */
data class DialogText(val text: String, val isHtml: Boolean)
