package com.quavenor.core.microservices.transaction

/** A page of the account's history as the transaction service answers it: its [items]. */
data class TransactionHistory(val items: List<Transaction> = emptyList())
