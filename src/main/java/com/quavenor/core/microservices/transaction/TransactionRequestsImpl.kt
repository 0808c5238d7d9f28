package com.quavenor.core.microservices.transaction

/** Requests of the transaction service; one per app component. */
class TransactionRequestsImpl : TransactionRequests {

    companion object {
        /** The kinds of operation that the history screen shows; others are left out of it. */
        @JvmField
        val supportedTypes: Set<String> = setOf("deposit", "withdraw")
    }
}
