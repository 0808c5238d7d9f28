package com.quavenor.depositchathint.data

import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.depositchathint.data.requests.DepositChatHintResponse
import io.reactivex.Flowable

/** Asks the server for the hint that offers the support chat on the deposit screen. */
class DepositChatHintRepository {

    /** The hint, asked once per subscription. */
    fun requestHint(): Flowable<DepositChatHintResponse> =
        ApiRequests.request(DepositChatHintResponse::class.java, "get-deposit-chat-hint")
            .version("1.0")
            .exec()
            .toFlowable()
}
