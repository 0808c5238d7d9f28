package app.callbacks7

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.util.DateFormats
import java.math.BigDecimal
import java.math.RoundingMode

/** Formats what the trading panels show: quotes, strikes and spreads to the asset's precision, expirations as a time. */
open class InstrumentFormatter {

    open fun formatQuote(value: Double, asset: Asset): String = format(value, asset.precision)

    open fun formatStrike(value: Double, asset: Asset): String = format(value, asset.precision)

    open fun formatSpread(value: Double, asset: Asset): String = format(value, asset.precision)

    /** The expiration's time of day, or null without an expiration. */
    open fun formatExpiration(expiration: TradingExpiration?): String? =
        expiration?.let { DateFormats.formatTime(it.time) }

    private fun format(value: Double, precision: Int): String =
        BigDecimal.valueOf(value).setScale(maxOf(precision, 0), RoundingMode.HALF_UP).toPlainString()
}
