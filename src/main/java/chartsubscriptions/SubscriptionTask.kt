package chartsubscriptions

import charts.ChartSource
import com.quavenor.helper.ChartSubscriptionsHelper
import io.reactivex.functions.Action

/**
 * Subscribes the chart to the quotes of [params]: the request is kept by [helper]'s subscriptions,
 * and the quotes it follows are held in [source] until the source is updated or disposed.
 */
class SubscriptionTask(
    private val params: ChartSubscriptionParams,
    private val helper: ChartSubscriptionsHelper,
    private val source: ChartSource,
) : Action {
    override fun run() {
        helper.subscriptions.subscribe(params)
        source.update(helper.quotesProvider.observe(params.assetId, params.instrumentType, params.strike).subscribe())
    }
}
