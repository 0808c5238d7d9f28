package com.quavenor.withdraw.verify

/** Why a verification warning is shown on a payment screen; [NONE] when there is none. */
enum class VerificationWarningType {
    NONE,
    KYC_WARNING,
    BONUS_WARNING,
    P2P_PARTNER_WARNING,
    /** Cards wait for verification ([CardsWarning]). */
    CARDS_WARNING
}
