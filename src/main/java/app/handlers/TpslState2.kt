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
