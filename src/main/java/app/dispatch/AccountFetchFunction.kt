/*
 * Wraps a timed pricing request as a function of an account: each call sends the account's user id
 * with the fixed limit, instrument type and millisecond offset.
 */
package app.dispatch

import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import java.util.concurrent.TimeUnit

class AccountFetchFunction(
    val service: QuotesManagerImpl,
    val limit: Int,
    val instrumentType: InstrumentType,
    val offsetMs: Long
) : Function1<IQAccount, Any?> {

    override fun invoke(account: IQAccount): Any? {
        return service.pricingRequests.requestPricingTimed(
            account.userId, limit, instrumentType, offsetMs, TimeUnit.MILLISECONDS
        )
    }
}
