package expiration

/** An expiration as the picker shows it: its [text], [highlighted] when it is the one in use. */
data class ExpirationTime(val text: CharSequence, val highlighted: Boolean)
