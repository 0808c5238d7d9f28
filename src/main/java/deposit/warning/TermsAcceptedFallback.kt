package deposit.warning

/**
 * Like TermsErrorToDefaultState, any error means the terms are not accepted.
 */
class TermsAcceptedFallback : (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean = false
}
