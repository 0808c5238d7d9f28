package expirationlist

/** A screen on which an expiration is chosen; the dispatch callbacks pass it on as a plain value. */
interface ExpirationChooser
