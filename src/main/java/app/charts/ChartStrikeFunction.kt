package app.charts

import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.helper.ChartSubscriptionsHelper

/**
 * Takes each quote of the chart's asset and gives [helper] the strike of [strikes] nearest to its
 * price ([ChartSubscriptionsHelper.closestStrike]); [kind] only named the caller's case.
 */
class ChartStrikeFunction(
    val kind: Int,
    val helper: ChartSubscriptionsHelper,
    val strikes: List<Strike>,
) : app.chart.ChartStrikeFunction {
    override fun invoke(p1: Any?): Any? {
        val quote = p1 as Candle
        ChartSubscriptionsHelper.findClosestStrike(quote.close(), strikes)?.let { helper.closestStrike.onNext(it) }
        return Unit
    }
}
