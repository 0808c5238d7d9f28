package labels

/** The label of an expiration: its [text] in the colour [colorRes], [highlighted] when it is the one in use. */
data class ExpirationLabel(val text: CharSequence, val colorRes: Int, val highlighted: Boolean)
