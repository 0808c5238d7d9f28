package com.quavenor.tradinghistory.details

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.DateFormats
import com.quavenor.share_deal_api.ShareDealFactory
import java.math.BigDecimal
import java.math.RoundingMode

/** Writes the values of a history deal as its details screen shows them; [shareDealFactory] makes what sharing it sends. */
class PositionDetailsMapperImpl(val shareDealFactory: ShareDealFactory) {

    /** [time] to the millisecond, for the instruments whose deals last seconds; [asset] is the deal's. */
    fun formatMillis(asset: Asset, time: Long): String = DateFormats.DATE_TIME_MS.format(time)

    companion object {
        /** A price with the [minorUnits] decimals of its asset. */
        @JvmStatic
        fun formatPrice(value: Double, minorUnits: Int): String = fixed(value, minorUnits)

        /** An amount with [minorUnits] decimals. */
        @JvmStatic
        fun formatAmount(value: Double, minorUnits: Int): String = fixed(value, minorUnits)

        private fun fixed(value: Double, decimals: Int): String =
            BigDecimal.valueOf(value).setScale(decimals.coerceAtLeast(0), RoundingMode.HALF_UP).toPlainString()
    }
}
