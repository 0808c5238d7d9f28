package com.quavenor.core.microservices.billing

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositAddress
import io.reactivex.Single

/** The crypto deposit's requests to the billing service, over the app's request layer. */
object CryptoRequests {

    /** The wallet address to pay a deposit in [currency] to. */
    fun requestDepositAddress(currency: String): Single<CryptoDepositAddress> =
        CoreServices.requests()
            .request(CryptoDepositAddress::class.java, "get-crypto-deposit-address")
            .param(currency, "currency")
            .version("1.0")
            .build()
}
