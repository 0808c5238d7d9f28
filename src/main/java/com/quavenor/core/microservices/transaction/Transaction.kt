package com.quavenor.core.microservices.transaction

/** One operation of the account's history; [params] tell which asset it concerns, if any. */
data class Transaction(
    val id: Long = 0L,
    val type: String = "",
    val amount: Double = 0.0,
    val createdAt: Long = 0L,
    val params: Params? = null,
) {
    data class Params(val assetId: Int? = null)
}
