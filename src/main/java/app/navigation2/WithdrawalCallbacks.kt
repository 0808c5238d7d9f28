/*
 * Defines the events a withdrawal flow raises toward its host: choosing a method or one-click
 * option along with the balance and in-progress payouts, amount and invoice updates, payout
 * choice, help, errors, retry, back, dismissal, loading and closing. Implementers decide what each
 * event does; the interface itself imposes no call order.
 */
package app.navigation2

import com.quavenor.core.microservices.withdraw.response.PayoutCashboxBalanceV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.core.microservices.withdraw.response.WithdrawPayout
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice

interface WithdrawalCallbacks {
    fun onMethodSelected(b: PayoutCashboxBalanceV2, m: PayoutCashboxMethodV2, amounts: List<PayoutInProgressV2>)
    fun onOneClickSelected(b: PayoutCashboxBalanceV2, w: PayoutCashboxOneClickV2, amounts: List<PayoutInProgressV2>)
    fun onAmountChanged(requestId: Long)
    fun onContinue()
    fun onInvoiceReady(invoice: WithdrawalInvoice)
    fun onPayoutSelected(payout: WithdrawPayout, requestId: Int)
    fun onHelp()
    fun onError(s: String?)
    fun onRetry()
    fun onBackPressed()
    fun onDismiss()
    fun onShowLoading()
    fun close()
}
