package app.expirationlist

/** A title row of the expiration list, above the expirations of one duration, e.g. "5 minutes". */
data class MarginTitle(val title: String)
