package com.quavenor.core.microservices.transaction

/** Requests of the transaction service; one per app component. */
class TransactionRequestsImpl : TransactionRequests
