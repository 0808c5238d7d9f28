package verification

/**
 * The answer to a phone check: [VerificationSuccess] when the phone is confirmed; otherwise the
 * code was sent and a new one may be asked for after [retryDelaySeconds].
 */
open class VerificationResult(val retryDelaySeconds: Int = 0)

/** The phone is confirmed. */
class VerificationSuccess : VerificationResult()
