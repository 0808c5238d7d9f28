package com.quavenor.deposit_bonus.ui.faq

import java.math.BigDecimal

/** One answer of the deposit bonus FAQ, with the bonus's figure it is about. */
sealed class AldaFenFaqItem {
    /** How many times the bonus must be traded through before it can be withdrawn. */
    data class Wager(val wager: Int) : AldaFenFaqItem()

    /** The bonus [amount], in [currency]. */
    data class Amount(val amount: BigDecimal?, val currency: String?) : AldaFenFaqItem()

    /** Whether the bonus came with a deposit. */
    data class Deposit(val isDeposit: Boolean) : AldaFenFaqItem()

    /** When the bonus runs out; shown only for a bonus that has such a time. */
    data class Timeout(val timeout: Long) : AldaFenFaqItem()
}
