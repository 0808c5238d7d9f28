package app.functions12

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.portfolio.list.PortfolioListViewModel

/**
 * Makes the portfolio list's content from its items: the rows ([PortfolioListViewModel.itemMapper]),
 * with the [currency] the figures are shown in and the exchange [rates] into it.
 */
class PortfolioCurrencyMapper(
    @JvmField val currency: Currency,
    @JvmField val viewModel: PortfolioListViewModel,
    @JvmField val rates: Map<*, *>,
) {
    /** The list's rows in [currency]; [state] is the list's state when made. */
    data class Content(val state: Boolean?, val rows: List<Any?>, val currency: Currency, val rates: Map<*, *>)

    fun map(state: Boolean?, items: List<*>): Content = Content(state, viewModel.itemMapper.map(items), currency, rates)
}
