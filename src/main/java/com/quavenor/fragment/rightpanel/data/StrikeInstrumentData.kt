package com.quavenor.fragment.rightpanel.data

import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.instrument.expirations.QuotesCache
import com.quavenor.instruments.StrikeOption

/**
 * The latest data of the right panel's strike instrument, as its streams deliver it: the last
 * [candle] (null until one comes) and the quotes of each strike ([instrumentQuote]).
 */
class StrikeInstrumentData {
    @Volatile
    var candle: Candle? = null

    @Volatile
    var instrumentQuote: Map<StrikeOption, QuotesCache> = emptyMap()
}
