package quotes

import app.callbacks7.InstrumentFormatter
import app.trading.option.OptionTradingContext
import deals.DealLimits

/** What the strike option panel works with ([OptionTradingContext]), with the [quotes] of its strikes. */
open class StrikeQuotesSource(
    dealLimits: DealLimits,
    formatter: InstrumentFormatter,
    val quotes: StrikeQuotes,
) : OptionTradingContext(dealLimits, formatter)
