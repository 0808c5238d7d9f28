package com.quavenor.portfolio

/** Tests on the portfolio's items. */
object PortfolioPredicates {
    /** Whether the portfolio's list of positions holds any position. */
    @JvmField
    val predicate: (Any?) -> Boolean = { positions -> (positions as Collection<*>).isNotEmpty() }
}
