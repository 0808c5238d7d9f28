package app.balance

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.portfolio.position.Position

/**
 * Works out the [BalanceSummary] in [currency] each time one of its sources of [useCase] emits:
 * an instrument change and a quote only make it worked out again; the open positions and the
 * amount on the balance make it up.
 */
class BalanceSummaryCombiner(
    val useCase: BalanceSummaryUseCase,
    val currency: Currency,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(instrument: Any?, positions: Any?, quote: Any?, balance: Any?): Any? {
        val open = (positions as List<*>).map { it as Position }
        return BalanceSummary(
            currency,
            (balance as Number).toDouble(),
            open.sumOf { it.invest() },
            open.sumOf { it.pnl() },
        )
    }
}
