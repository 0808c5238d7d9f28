package deposit.warning

/**
 * The state of the deposit terms checkbox: whether the user accepted the terms, whether an
 * anti-money-laundering check is still running, and whether no such check has failed.
 */
data class TermsState(
    val termsAccepted: Boolean,
    val antiMoneyLaunderingInProgess: Boolean,
    val hasNoAmlFailure: Boolean,
)
