package com.quavenor.core.microservices.transaction

/** Requests of the transaction service. */
interface TransactionRequests
