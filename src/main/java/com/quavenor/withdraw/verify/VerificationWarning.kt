package com.quavenor.withdraw.verify

/** A warning about verification shown above the payment methods. */
interface VerificationWarning {
    val type: VerificationWarningType

    /** Whether the warning is shown: a warning of type [VerificationWarningType.NONE] is not. */
    val isActive: Boolean get() = type != VerificationWarningType.NONE
}
