package app.lambda

/** This number as a Long; 0 when there is none. */
fun Number?.asLong(): Long = this?.toLong() ?: 0L
