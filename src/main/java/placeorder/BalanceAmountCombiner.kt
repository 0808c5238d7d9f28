/*
 * Derives deal limits by using the instrument's type to pick which available-balance figure
 * applies, then asking the limits use case's [DealLimits] for that type, balance and currency.
 */
package placeorder

import assets.instrumentType
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.instruments.Instrument
import deals.DealLimitsSnapshot
import io.reactivex.functions.Function3

class BalanceAmountCombiner(
    val limitsUseCase: LimitsUseCase
) : Function3<AvailableBalanceData, Double, Instrument, DealLimitsSnapshot> {
    override fun apply(t1: AvailableBalanceData, t2: Double, t3: Instrument): DealLimitsSnapshot {
        val instrumentType = t3.instrumentType()
        val balance = t1.availableBalance(instrumentType)

        return limitsUseCase.dealLimits.getLimits(instrumentType, balance, t1.currency)
    }
}
