package app.functions9

import balancestreams.BalanceTypeSettings
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.util.Optional
import deals.DealLimitsSnapshot

/**
 * Puts the results of a zip together (kind 8: the settings of the real and tournament balances,
 * then their limits, into one [BalanceTypeSettings]).
 */
class ResultsZipper(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(results: Any?): Any? {
        val array = results as Array<*>
        return BalanceTypeSettings(
            array[0] as Optional<BalanceData>,
            array[1] as Optional<BalanceData>,
            array[2] as Optional<DealLimitsSnapshot>,
            array[3] as Optional<DealLimitsSnapshot>,
        )
    }
}
