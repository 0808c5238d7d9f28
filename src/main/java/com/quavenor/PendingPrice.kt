package com.quavenor

/**
 * The price a pending (limit) order opens at; without a [price] the order opens at the market
 * price ([market]). [isChosen] marks a price the user typed or stepped to.
 */
data class PendingPrice @JvmOverloads constructor(
    val price: Double?,
    val isChosen: Boolean = true,
    val isFromChart: Boolean = false,
) {
    /** The same as [price]. */
    val value: Double? get() = price

    fun value(): Double? = price

    /** True for a price the user set: the same as [isChosen]. */
    val isChanged: Boolean get() = isChosen

    /** True when there is a price to open at: a positive, finite number. */
    fun isValid(): Boolean = price != null && price > 0 && !price.isInfinite()

    /** True for the market price. */
    val isMarket: Boolean get() = price == null

    companion object {
        /** No price of its own: the order opens at the market price. */
        @JvmField
        val market = PendingPrice(null, false, false)
    }
}
