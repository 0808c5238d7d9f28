package app.phonecode

/**
 * The answer to a request for a phone confirmation code: after how many seconds another code may
 * be asked for ([delaySeconds]); an [ErrorState] when the server refused it.
 */
open class OptionalResult(val delaySeconds: Long)
