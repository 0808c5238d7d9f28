package com.quavenor.deposit.dark.perform

/**
 * The cashback banner of the deposit screen: shown or not, and whether the amount entered is over
 * the deposit limits ([hasLimitError]), which the banner then reflects.
 */
data class CashbackDepositPerformBanner(
    val isVisible: Boolean,
    val hasLimitError: Boolean = false,
) {
    companion object {
        /** The banner is hidden (cashback is off for the method chosen). */
        @JvmField
        val GONE = CashbackDepositPerformBanner(false)

        /** The banner's data could not be read: nothing is shown. */
        @JvmField
        val EMPTY = CashbackDepositPerformBanner(false)

        @JvmStatic
        fun withLimitError(banner: CashbackDepositPerformBanner) = banner.copy(hasLimitError = true)
    }
}
