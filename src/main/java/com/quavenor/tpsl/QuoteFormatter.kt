package com.quavenor.tpsl

/** The price formatter of the TP/SL and deal screens under the name the quote callbacks use: [PriceFormatter]. */
typealias QuoteFormatter = PriceFormatter
