package com.quavenor.core.data.mediators

import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import io.reactivex.Completable

/** The balance service's requests that change a balance. */
class BalanceRequests {

    /** Changes the amount of the balance [balanceId] by [amount] ("change-balance"). */
    fun changeBalance(amount: Int, balanceId: Long): Completable =
        CoreServices.requests()
            .request(JsonObject::class.java, "change-balance")
            .version("1.0")
            .param(amount, "amount")
            .param(balanceId, "balance_id")
            .build()
            .ignoreElement()
}
