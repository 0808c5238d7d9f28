package app.withdrawnav

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2

/**
 * The balance a payout is taken from and what bounds it: [limits] holds the least and the most of
 * one payout with each cashbox method (by the method's id), and [refundAmount] is the money that
 * the REFUND one-click methods must pay back.
 */
class BalanceContext(
    val balanceData: BalanceData,
    val limits: Map<Long, PayoutCashboxMethodLimitsV2>,
    val refundAmount: Double
) {
    /** The amounts of the balance. */
    val balance: Amounts = Amounts(balanceData.balance.amount?.toDouble() ?: 0.0, refundAmount)

    /** [availableAmount] is the money on the balance; [refundAmount] of it is owed to refunds. */
    data class Amounts(val availableAmount: Double, val refundAmount: Double)
}
