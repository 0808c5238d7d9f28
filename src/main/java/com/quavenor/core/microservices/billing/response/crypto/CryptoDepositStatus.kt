package com.quavenor.core.microservices.billing.response.crypto

/** Where a crypto deposit stands: made, waiting for the transfer, paid, failed or run out of time. */
enum class CryptoDepositStatus {
    NEW,
    PENDING,
    SUCCESS,
    FAILED,
    EXPIRED,
}
