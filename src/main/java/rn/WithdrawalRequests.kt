package rn

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single

/** The withdraw service's requests about one payout, over the app's request layer. */
class WithdrawalRequests {

    /** The flags of the last answer to [getPassedFlags], for the screen that shows them. */
    val passedFlags = MutableLiveData<List<String>>()

    /** The flags that payout [payoutId] has passed on its way, as the server lists them; kept in [passedFlags]. */
    fun getPassedFlags(payoutId: Long): Single<List<String>> =
        CoreServices.requests()
            .create<List<String>>("get-payout-passed-flags")
            .param(payoutId, "payout_id")
            .version("1.0")
            .build()
            .doOnSuccess(passedFlags::postValue)

    /** The user's payouts still being processed, as the server lists them now. */
    fun getPayoutsInProgress(): Single<List<PayoutInProgressV2>> =
        CoreServices.requests()
            .create<List<PayoutInProgressV2>>("get-payouts-in-progress")
            .version("1.0")
            .apply { isCacheable = false }
            .build()
}
