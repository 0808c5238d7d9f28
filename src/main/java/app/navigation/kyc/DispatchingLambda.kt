/*
 * Runs one of four unrelated callbacks picked by type, casting target, extra and the incoming
 * value to that case's classes. Cases 0 and 1 return Unit, while the other cases return whatever
 * the called method returns.
 */
package app.navigation.kyc

import app.charts.ChartSubscription
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.dir.TrailingSelectionState
import com.quavenor.kyc.document.dvs.requests.DVSField
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl

class DispatchingLambda(val type: Int, val target: Any, val extra: Any) : (Any?) -> Any? {

    override fun invoke(source: Any?): Any? {
        when (type) {
            0 -> {
                // Stores the emitted text as the answer for the text field whose id is held in
                // extra.
                val answer = source as String
                val id = (extra as DVSField.Text).id
                (target as ErrorMapper).saveAnswer(id, answer)
                return Unit
            }
            1 -> {
                // The candle must be non-null; its bid and ask update the chart for the subscribed
                // symbol before the helper handles it.
                val candle = source as Candle?
                val symbol = (extra as ChartSubscription).symbol
                val helper = target as ChartSubscriptionsHelper
                helper.chart.setBidAsk(symbol, candle!!.bid(), candle.ask())
                helper.onCandle(candle)
                return Unit
            }
            2 -> {
                val instrument = source as Instrument
                return (target as TrailingNewEducationViewModel).instrumentManager.selectTrailing(
                    instrument.id,
                    instrument.instrumentType(),
                    extra as TrailingSelectionState
                )
            }
            else -> {
                // Every type above 2 loads from the repository using extra, the account identifier
                // and the emitted string, in that order.
                val it = source as String
                val repository = target as PromoCentreRepositoryImpl
                return repository.requests.load(
                    extra as String,
                    repository.accountInfo.identifier(),
                    it
                )
            }
        }
    }
}
