package app.phonecode

/**
 * A refused phone code request: the server's [message] (null or empty when it gave none) and
 * whether the user has to confirm before another code is sent ([isConfirmRequired]).
 */
class ErrorState(
    delaySeconds: Long,
    val message: String?,
    val isConfirmRequired: Boolean,
) : OptionalResult(delaySeconds)
