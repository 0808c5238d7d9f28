package com.quavenor.withdraw.verify

/** A warning about verification shown above the payment methods. */
interface VerificationWarning {
    val type: VerificationWarningType
}
