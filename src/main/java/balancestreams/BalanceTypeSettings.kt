package balancestreams

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.util.Optional
import deals.DealLimitsSnapshot

/**
 * The balances (with their currencies) and deal limits of one instrument type on the account's two kinds of balance: the
 * real one (type 1, the broker ones) and the tournament one (type 4, the digital ones).
 */
data class BalanceTypeSettings(
    val brokerSettings: Optional<BalanceData>,
    val digitalSettings: Optional<BalanceData>,
    val brokerLimits: Optional<DealLimitsSnapshot>,
    val digitalLimits: Optional<DealLimitsSnapshot>,
)
