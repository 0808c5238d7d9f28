/*
 * Picks which price and profit-and-loss fields to show for a tick or a MarginPositionItem,
 * depending on instrument type. get returns one of two shared, stateless implementations: the
 * blitz one reads the blitz-prefixed fields, the default one reads the plain fields. In both,
 * isAlternate true selects bid, pnl and pnlPercent, and false selects ask, pnlNet and
 * pnlNetPercent.
 */
package com.quavenor.portfolio.details.streams

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.AssetTick
import pnl.MarginPositionItem

/**
 * The protected constructor limits instances to subclasses, and get only hands out the two
 * companion singletons.
 */
abstract class PorfolioPnlFormatter protected constructor() {

    abstract fun pickTickPrice(assetTick: AssetTick, isAlternate: Boolean): Double

    abstract fun pickFirstValue(math: MarginPositionItem, isAlternate: Boolean): Double

    abstract fun pickSecondValue(math: MarginPositionItem, isAlternate: Boolean): Double

    /**
     * Takes no isAlternate flag. Both implementations return gross pnl, never the net figure.
     */
    abstract fun pickBaseValue(math: MarginPositionItem): Double

    companion object {

        /**
         * Only BLITZ_INSTRUMENT gets the blitz fields. Null or any other type falls to
         * defaultFormatter.
         */
        fun get(type: InstrumentType?): PorfolioPnlFormatter {
            return if (type === InstrumentType.BLITZ_INSTRUMENT) {
                blitzFormatter
            } else {
                defaultFormatter
            }
        }

        /**
         * For example, pickTickPrice(tick, true) yields tick.blitzBid and pickFirstValue(item,
         * false) yields item.blitzPnlNet.
         */
        private val blitzFormatter: PorfolioPnlFormatter = object : PorfolioPnlFormatter() {
            override fun pickTickPrice(assetTick: AssetTick, isAlternate: Boolean): Double {
                return if (isAlternate) {
                    assetTick.blitzBid
                } else assetTick.blitzAsk
            }

            override fun pickFirstValue(math: MarginPositionItem, isAlternate: Boolean): Double {
                return if (isAlternate) {
                    math.blitzPnl
                } else math.blitzPnlNet
            }

            override fun pickSecondValue(math: MarginPositionItem, isAlternate: Boolean): Double {
                return if (isAlternate) {
                    math.blitzPnlPercent
                } else math.blitzPnlNetPercent
            }

            override fun pickBaseValue(math: MarginPositionItem): Double {
                return math.blitzPnl
            }
        }

        /**
         * Mirrors blitzFormatter on the non-blitz fields: pickTickPrice(tick, false) yields
         * tick.ask.
         */
        private val defaultFormatter: PorfolioPnlFormatter = object : PorfolioPnlFormatter() {
            override fun pickTickPrice(assetTick: AssetTick, isAlternate: Boolean): Double {
                return if (isAlternate) assetTick.bid else assetTick.ask
            }

            override fun pickFirstValue(math: MarginPositionItem, isAlternate: Boolean): Double {
                return if (isAlternate) math.pnl else math.pnlNet
            }

            override fun pickSecondValue(math: MarginPositionItem, isAlternate: Boolean): Double {
                return if (isAlternate) math.pnlPercent else math.pnlNetPercent
            }

            override fun pickBaseValue(math: MarginPositionItem): Double {
                return math.pnl
            }
        }
    }
}
