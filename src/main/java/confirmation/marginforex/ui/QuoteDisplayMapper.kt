/*
 * Combines a rate, a margin amount with its currency, and a markup quote into the QuoteInfo shown
 * on the confirmation screen. It formats each value and picks a margin style from the asset's
 * instrument type.
 */
package confirmation.marginforex.ui

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.margin.format.MarginFormat
import java.math.BigDecimal
import kotlin.jvm.functions.Function3
import marginstyle.MarginFormatStyle
import marginstyle.MarginForexStyle
import marginstyle.MarginCfdStyle
import marginstyle.DefaultMarginStyle

class QuoteDisplayMapper(
    private val formatter: MarginFormat,
    private val asset: MarginAsset
) : Function3<Pair<BigDecimal, Currency>, Pair<BigDecimal, Currency>, MarkupQuote, MarginForexConfirmationViewModel.QuoteInfo> {

    override fun invoke(
        rate: Pair<BigDecimal, Currency>,
        margin: Pair<BigDecimal, Currency>,
        quote: MarkupQuote
    ): MarginForexConfirmationViewModel.QuoteInfo {
        // The margin is formatted with its own paired currency rather than the rate's.
        val formattedMargin = AmountFormatter.formatAmount(
            margin.first, margin.second
        )
        val formattedRate = formatter.formatPair(rate)
        // The spread is formatted from the quote value using the asset's own formatting rules.
        val formattedSpread = formatter.formatQuote(quote.value, asset)

        // Forex maps to MarginForexStyle, CFD and crypto share MarginCfdStyle, and every other
        // instrument type gets DefaultMarginStyle.
        val marginFormatStyle: MarginFormatStyle = when (asset.instrumentType) {
            InstrumentType.MARGIN_FOREX_INSTRUMENT -> MarginForexStyle
            InstrumentType.MARGIN_CFD_INSTRUMENT, InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> MarginCfdStyle
            else -> DefaultMarginStyle
        }

        // Arguments are passed in the order style value, rate, margin, spread.
        return MarginForexConfirmationViewModel.QuoteInfo(
            marginFormatStyle.value, formattedRate, formattedMargin, formattedSpread
        )
    }
}
