package balancestreams

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.util.Optional
import deals.DealLimits
import deals.DealLimitsSnapshot
import io.reactivex.Single

/** What deals of one instrument type cost and may invest on one balance of the account. */
object BalanceStreams {

    /**
     * What sets the rules of deals of [type] on the balance [balanceId]: the balance and its
     * currency; empty when the balance isn't known (or [balanceId] is null).
     */
    @JvmStatic
    fun loadSettings(type: InstrumentType, balanceId: Long?): Single<Optional<BalanceData>> =
        Single.fromCallable { Optional.of(BalanceMediatorImpl.instance.getBalanceData(balanceId)) }

    /**
     * The limits of a deal of [type] from the balance [balanceId], out of what the balance holds
     * and its currency's settings; empty when the balance isn't known (or [balanceId] is null).
     */
    @JvmStatic
    fun loadLimits(type: InstrumentType, balanceId: Long?): Single<Optional<DealLimitsSnapshot>> =
        Single.fromCallable {
            val data = BalanceMediatorImpl.instance.getBalanceData(balanceId)
            Optional.of(data?.let {
                DealLimits().getLimits(type, it.balance.getAmount()?.toDouble() ?: 0.0, it.currency)
            })
        }
}
