package com.quavenor.core.microservices.billing.response.crypto

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItemType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethodTag

/**
 * A crypto deposit the user started, shown in the cashbox until it ends: its id, the icon of its
 * currency, its [status] and when it was made ([time], in seconds). The status screen also shows
 * its [amount] in the account currency, the [cryptoAmount] asked in [cryptoCurrency], what has
 * arrived so far ([receivedAmount], [pendingAmount]) and the network's [confirmations] out of
 * [requiredConfirmations].
 */
class CryptoDeposit(
    val id: Long,
    private val currencyIconName: String?,
    val status: CryptoDepositStatus,
    private val time: Long,
    val amount: Double = 0.0,
    val cryptoAmount: String = "",
    val cryptoCurrency: String = "",
    val receivedAmount: String = "",
    val pendingAmount: String = "",
    val confirmations: Int = 0,
    val requiredConfirmations: Int = 0,
) : CashboxItem(id, PaymentMethodTag.OTHER, false, null) {

    /** The currency's name, which also keys its icon ("squarelight-" plus the name). */
    val currencyName: String
        get() = currencyIconName.orEmpty()

    /** When the deposit was made, in seconds. */
    val createdAt: Long
        get() = time

    override fun getType(): CashboxItemType = CashboxItemType.CRYPTO_DEPOSIT

    fun currencyIconName(): String? = currencyIconName

    fun time(): Long = time

    companion object {
        /** [deposit] with [status] in place of its own. */
        @JvmStatic
        fun withStatus(deposit: CryptoDeposit, status: CryptoDepositStatus): CryptoDeposit =
            CryptoDeposit(
                deposit.id, deposit.currencyIconName, status, deposit.time, deposit.amount,
                deposit.cryptoAmount, deposit.cryptoCurrency, deposit.receivedAmount,
                deposit.pendingAmount, deposit.confirmations, deposit.requiredConfirmations,
            )
    }
}
