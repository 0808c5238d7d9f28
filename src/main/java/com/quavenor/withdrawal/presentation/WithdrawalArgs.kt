package com.quavenor.withdrawal.presentation

import android.os.Parcelable
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxBalanceV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What a withdrawal screen is opened with, under the "Args" key of its bundle: the cashbox
 * [balance], the way out that was picked and the payouts still [inProgress].
 */
sealed class WithdrawalArgs : Parcelable {

    /** The one-click way back to where the money came from. */
    @Parcelize
    data class OneClick(
        val balance: PayoutCashboxBalanceV2,
        val oneClick: PayoutCashboxOneClickV2,
        val inProgress: @RawValue List<PayoutInProgressV2>
    ) : WithdrawalArgs()

    /** A payout method of the list. */
    @Parcelize
    data class Method(
        val balance: PayoutCashboxBalanceV2,
        val method: PayoutCashboxMethodV2,
        val inProgress: @RawValue List<PayoutInProgressV2>
    ) : WithdrawalArgs()

    /** A withdrawal of the history, opened on its status screen: the [invoice] it ended with. */
    @Parcelize
    data class HistoryDetails(
        val invoice: WithdrawalInvoice
    ) : WithdrawalArgs()
}
