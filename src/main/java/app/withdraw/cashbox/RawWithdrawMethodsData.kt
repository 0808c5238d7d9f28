package app.withdraw.cashbox

import app.billing.BillingInfo
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import withdraw.OneClickData
import withdraw.WithdrawMethodData

/**
 * The withdrawal methods as they are loaded, before their commissions are known: the methods and
 * one-click methods, the payout settings, the balance that can be withdrawn and the billing details.
 */
data class RawWithdrawMethodsData(
    val withdrawMethods: List<WithdrawMethodData>,
    val oneClicks: List<OneClickData>,
    val payoutSettings: UserPayoutSettings,
    val availableBalance: AvailableBalanceData,
    val billingInfo: BillingInfo,
    val billingInfoExists: Boolean,
) {
    /** The same as [withdrawMethods]. */
    val methods: List<WithdrawMethodData> get() = withdrawMethods

    /** The same as [availableBalance]. */
    val balanceData: AvailableBalanceData get() = availableBalance
}
