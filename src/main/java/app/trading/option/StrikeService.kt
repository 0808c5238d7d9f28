package app.trading.option

import app.callbacks7.InstrumentFormatter
import deals.DealLimits

/** What the strike-based trading panel works with: the formatter of its texts and the deal limits. */
class StrikeService(
    val format: InstrumentFormatter,
    val dealLimits: DealLimits,
) {
    /** The live quotes of the panel's strikes. */
    val strikeRepository = options.StrikeRepository()
}
