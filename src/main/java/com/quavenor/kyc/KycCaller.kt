package com.quavenor.kyc

/**
 * Where the identity check was started from; the kyc screens get it under "ARG_KYC_CALLER" and
 * decide by it where the user goes when the check is done.
 */
enum class KycCaller {
    DEPOSIT,
    WITHDRAW,
}
