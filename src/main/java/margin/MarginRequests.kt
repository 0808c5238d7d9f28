package margin

import com.quavenor.core.data.requests.ApiRequests
import io.reactivex.Completable

/** Requests of the margin service; one per app component. */
class MarginRequests {

    /** Sets the leverage [leverage] of the margin balance [balanceId]. */
    fun update(leverage: Int, balanceId: Long): Completable =
        ApiRequests.request(Any::class.java, "set-balance-leverage")
            .microservice(MICROSERVICE)
            .param(balanceId, "balance_id")
            .param(leverage, "leverage")
            .version("1.0")
            .build()
            .ignoreElement()

    companion object {
        /** The margin service's name on the server. */
        const val MICROSERVICE = "margin-trading"
    }
}
