package com.quavenor.core.microservices.configuration.response

/**
 * A currency from the configuration service. [name] is its code (for example "USD"); [mask] is
 * the amount format with `%s` for the number (for example "$%s"); [precision] is the number of
 * minor digits shown; [rate] is its worth in dollars.
 */
data class Currency(
    val id: Long = 0L,
    val name: String = "",
    @get:JvmName("symbolValue")
    val symbol: String = "",
    @get:JvmName("maskValue")
    val mask: String = "%s",
    @get:JvmName("precisionValue")
    val precision: Int = 2,
    val minAmount: Double = 0.0,
    val maxAmount: Double = 0.0,
    @get:JvmName("minDealAmountValue")
    val minDealAmount: Double = 0.0,
    @get:JvmName("rateValue")
    val rate: Double = 1.0,
    /** How many units of this currency one shown unit stands for. */
    val unit: Double = 1.0,
) {
    /** The same as [name]. */
    val code: String get() = name

    /** The same as [mask]: the format of an amount in this currency. */
    val amountMask: String get() = mask

    /** The same as [mask]. */
    val currencyMask: String get() = mask

    /** The same as [rate]. */
    val dollarRate: Double get() = rate

    /** The largest amount one deal in this currency may invest: [maxAmount]. */
    val maxDealAmount: Double get() = maxAmount

    fun getPrecision(): Int = precision

    fun precision(): Int = precision

    /** The amount a deal in this currency starts at: its smallest deal amount, else its minimum amount. */
    fun defaultAmount(): Double = if (minDealAmount > 0.0) minDealAmount else minAmount

    fun minorUnits(): Int = precision

    /** The same as [minorUnits], under its getter name. */
    fun getMinorUnits(): Int = precision

    fun getSymbol(): String = symbol

    fun symbol(): String = symbol

    fun getMask(): String = mask

    fun mask(): String = mask

    fun getMinDealAmount(): Double = minDealAmount

    fun rate(): Double = rate

    /** The rate [rate] is given against: always 1 dollar. */
    fun rateBase(): Double = 1.0

    fun code(): String = name

    /** The format string for an amount in this currency. */
    fun amountFormat(): String = mask

    /** The text of [mask] before the number. */
    fun prefix(): String = mask.substringBefore("%s", "")

    /** The text of [mask] after the number. */
    fun postfix(): String = mask.substringAfter("%s", "")

    fun multiplier(): Double = unit

    /** True for the placeholder currency that stands until the real one is known. */
    fun isEmpty(): Boolean = name.isEmpty()

    companion object {
        @JvmField
        val EMPTY = Currency()
    }
}
