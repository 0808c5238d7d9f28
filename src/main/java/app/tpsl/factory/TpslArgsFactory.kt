package app.tpsl.factory

import com.quavenor.core.LazyString
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.tpsl.TpslState

/**
 * What the hint under a margin deal's limit input is made with: the [calculator] that works out
 * the limit, and the [hints] that word it.
 */
interface TpslArgsFactory {

    val calculator: Calculator

    val hints: Hints

    /** Works out a limit of a deal. */
    interface Calculator {
        /**
         * The level of the limit being set ([takeProfit] or not) of a buy ([buy]) or sell deal at
         * the market [price], from the value typed as a price ([priceValue]) or as money
         * ([pnlValue]); null when neither is typed.
         */
        fun limitValue(takeProfit: Boolean, buy: Boolean, price: Double, priceValue: Double?, pnlValue: Double?): Double?

        /**
         * The [limit] given as [kind], seen from the market [price] of a buy ([isBuy]) or sell
         * deal at [currentPrice]; [pipsScale] is the asset's pip digits.
         */
        fun convertValue(kind: TPSLKind, limit: Double, price: Double, pipsScale: Int, currentPrice: Double, isBuy: Boolean): Double
    }

    /** Words the hint under a limit input. */
    interface Hints {
        /** The hint for a limit that makes a profit of [value] on the deal of [state]. */
        fun profitHint(value: Double, state: TpslState): LazyString?

        /** The hint for a limit that makes a loss of [value] on the deal of [state]. */
        fun lossHint(value: Double, state: TpslState): LazyString?
    }
}
