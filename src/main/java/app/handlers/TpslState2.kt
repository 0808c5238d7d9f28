package app.handlers

/**
 * What the limits form of [TpslFragment] has chosen so far: which sides are set and whether the
 * deal's option and add-on are switched on.
 */
class TpslState2 {
    @JvmField
    var takeProfitEnabled: Boolean = false

    @JvmField
    var stopLossEnabled: Boolean = false

    @JvmField
    var optionEnabled: Boolean = false

    @JvmField
    var garviVikEnabled: Boolean = false

    /**
     * The smallest loss limit, in percent of the investment, that a deal without the add-on may
     * have.
     */
    @JvmField
    var limitThreshold: Double = 0.0

    /** The deal's investment, which amount limits are measured against; 0 while it is unknown. */
    @JvmField
    var investment: Double = 0.0

    /** Whether the stop loss is part of the limits. */
    fun hasStopLoss(): Boolean = stopLossEnabled

    /** A loss limit in amount as a percent of the [investment]; taken as a percent already while the investment is unknown. */
    fun convertLimit(limit: Double): Double = if (investment == 0.0) limit else limit / investment * 100.0

    /** The loss limit in amount that is [threshold] percent of the [investment]: the reverse of [convertLimit]. */
    fun limitFromThreshold(threshold: Double): Double = if (investment == 0.0) threshold else threshold * investment / 100.0

    /** The position whose limits are edited; holds none while a new deal's limits are set. */
    @JvmField
    val orderSource: TpslOrderSource = TpslOrderSource()

    /** The trailing stop the user chose; null while unchanged (the position's own setting stands). */
    @JvmField
    var trailingStop: Boolean? = null

    /** The deal's opening price, [multiplier] and direction, which limits in price are measured against. */
    @JvmField
    var openPrice: Double = 0.0

    @JvmField
    var multiplier: Long = 1L

    @JvmField
    var isBuy: Boolean = true

    /** Whether the limits belong to an open position (they then go to the server as prices). */
    fun hasPosition(): Boolean = orderSource.snapshot() != null

    /** The open position; only while [hasPosition]. */
    val position: TpslPosition
        get() = checkNotNull(orderSource.snapshot()) { "The limits belong to no open position" }

    /** Whether the margin add-on is to be on: the add-on switch's state. */
    val autoMargin: Boolean?
        get() = garviVikEnabled

    /** The profit, in percent of the investment, that the deal makes at [price] (see [calculate]). */
    fun priceToValue(price: Double): Double = calculate(price, openPrice, multiplier, isBuy)

    /** The price at which the deal makes [value] percent of the investment: the reverse of [priceToValue]. */
    fun valueToPrice(value: Double): Double {
        val change = value / (multiplier * 100.0)
        return openPrice * (1 + if (isBuy) change else -change)
    }

    companion object {
        /**
         * The profit, in percent of the investment, that a deal opened at [price] with [multiplier]
         * makes when the price reaches [level]: negative for a loss. A sell ([isBuy] false) gains as
         * the price falls. E.g. a buy at 100 with multiplier 10 and level 95 gives -50.
         */
        @JvmStatic
        fun calculate(level: Double, price: Double, multiplier: Long, isBuy: Boolean): Double {
            if (price == 0.0) return 0.0
            val change = (level - price) / price * multiplier * 100.0
            return if (isBuy) change else -change
        }
    }
}
