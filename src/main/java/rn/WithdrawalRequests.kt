package rn

import com.quavenor.core.CoreServices
import io.reactivex.Single

/** The withdraw service's requests about one payout, over the app's request layer. */
class WithdrawalRequests {

    /** The flags that payout [payoutId] has passed on its way, as the server lists them. */
    fun getPassedFlags(payoutId: Long): Single<List<String>> =
        CoreServices.requests()
            .create<List<String>>("get-payout-passed-flags")
            .param(payoutId, "payout_id")
            .version("1.0")
            .build()
}
