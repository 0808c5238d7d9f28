package com.quavenor.core.microservices.transaction

import com.quavenor.core.data.requests.ApiRequests
import io.reactivex.Single

/** Requests of the transaction service. */
interface TransactionRequests {

    companion object {
        /**
         * The next page of [balanceId]'s history, after the [offset] operations already loaded:
         * the operations whose status is one of [statuses], between [startTime] and [endTime] (ms;
         * open on a side that is null).
         */
        @JvmStatic
        fun getHistory(balanceId: Long, statuses: List<String>, startTime: Long?, endTime: Long?, offset: Int): Single<TransactionHistory> {
            val builder = ApiRequests.create(TransactionHistory::class.java, "get-transactions")
            builder.version = "1.0"
            builder.param(balanceId, "balance_id")
            builder.param(statuses, "statuses")
            builder.param(startTime, "start_time")
            builder.param(endTime, "end_time")
            builder.param(offset, "offset")
            return builder.exec()
        }
    }
}
