package deposit.warning

/**
 * The state of the deposit terms checkbox: whether the user accepted the terms, whether an
 * anti-money-laundering check is still running, and whether no such check has failed.
 * [withPrivacyPolicy] adds the privacy policy link; the builders set none, so it is off.
 */
data class TermsState(
    val termsAccepted: Boolean,
    val antiMoneyLaunderingInProgess: Boolean,
    val hasNoAmlFailure: Boolean,
    val withPrivacyPolicy: Boolean = false,
) {
    /** The checkbox is shown while the terms are not accepted yet. */
    val visible: Boolean get() = !termsAccepted

    /** No AML check runs and none has failed: the checkbox takes its normal style, not the warning one. */
    val valid: Boolean get() = !antiMoneyLaunderingInProgess && hasNoAmlFailure
}
