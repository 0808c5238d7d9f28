package com.quavenor.instrument.expirable

import com.quavenor.core.microservices.trading.response.OptionQuote

/** The quotes of the two sides of one strike: [quote] and the [oppositeQuote]; either may be missing. */
data class StrikeQuotes(
    val quote: OptionQuote?,
    val oppositeQuote: OptionQuote?,
) {
    val first: OptionQuote? get() = quote

    val second: OptionQuote? get() = oppositeQuote

    companion object {
        /** No quote on either side. */
        @JvmField
        val EMPTY = StrikeQuotes(null, null)
    }
}
