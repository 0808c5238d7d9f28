package com.quavenor.core.microservices.risks.response.markup

/** The markup the broker adds to an asset's quotes: the [spread] laid around the market price. */
data class SpreadMarkup(val spread: Double = 0.0) {
    companion object {
        /** No markup. */
        @JvmField
        val EMPTY = SpreadMarkup()

        /** The spread of an invest instrument as a markup; an instrument without one has none (0). */
        @JvmStatic
        fun wrapInvest(spread: Double?): SpreadMarkup = SpreadMarkup(spread ?: 0.0)

        /** The same as the other [wrapInvest], for a spread read as a decimal. */
        @JvmStatic
        fun wrapInvest(spread: java.math.BigDecimal?): SpreadMarkup = SpreadMarkup(spread?.toDouble() ?: 0.0)
    }
}
