package app.functions12

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.portfolio.list.PortfolioListViewModel

/**
 * Joins the portfolio's totals by instrument type with the latest value of the list's other
 * stream, for the [currency] the list shows them in; [model] is the list they are for.
 */
class PortfolioTickMapper(val model: PortfolioListViewModel, val currency: Currency) : (Any?, Any?) -> Any? {

    /** The totals [state] with the other stream's [value], in [currency]. */
    data class Ticks(val state: AssetsState, val value: Any?, val currency: Currency)

    override fun invoke(ticks: Any?, value: Any?): Any? = Ticks(ticks as AssetsState, value, currency)
}
