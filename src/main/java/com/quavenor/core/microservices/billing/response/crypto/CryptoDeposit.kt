package com.quavenor.core.microservices.billing.response.crypto

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItemType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethodTag

/**
 * A crypto deposit the user started, shown in the cashbox until it ends: its id, the icon of its
 * currency, its [status] and when it was made ([time], in seconds).
 */
class CryptoDeposit(
    val id: Long,
    private val currencyIconName: String?,
    val status: CryptoDepositStatus,
    private val time: Long,
) : CashboxItem(id, PaymentMethodTag.OTHER, false, null) {

    override fun getType(): CashboxItemType = CashboxItemType.CRYPTO_DEPOSIT

    fun currencyIconName(): String? = currencyIconName

    fun time(): Long = time

    companion object {
        /** [deposit] with [status] in place of its own. */
        @JvmStatic
        fun withStatus(deposit: CryptoDeposit, status: CryptoDepositStatus): CryptoDeposit =
            CryptoDeposit(deposit.id, deposit.currencyIconName, status, deposit.time)
    }
}
