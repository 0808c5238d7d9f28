package com.quavenor.deposit.verification

/** What a verification warning asks the user to verify: the identity (KYC) or a card. */
enum class VerifySource {
    KYC,
    CARD,
}
