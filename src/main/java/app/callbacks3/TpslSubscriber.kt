/*
 * Dispatches a two-argument callback by caseId, with target as the bound receiver. Case 0 handles
 * a fragment-result style key and Bundle by switching the TP/SL input type. The other case builds
 * a main-thread stream of a promocode's expiration state that stops at the promocode's end time.
 */
package app.callbacks3

import android.os.Bundle
import app.lambda.DecimalConstants
import app.time.TickProvider
import ui.lambdas.ListenerAdapter
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.observeOnMain
import com.quavenor.instrument.confirmation.new_vertical_confirmation.one_item_selection.OneItemSelectionResult
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate
import com.quavenor.promo_centre.domain.PromoExpirationMapper
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.internal.operators.flowable.FlowableTakeUntil
import java.util.concurrent.TimeUnit

// Two-argument callback whose behaviour is selected by caseId.
class TpslSubscriber(val target: Any?,
                     val caseId: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseId) {
            0 -> {
                p1 as String
                val bundle = p2 as Bundle
                val result = OneItemSelectionResult.fromBundle(bundle)
                val viewModel = (target as VerTpslViewDelegate).viewModel()
                // The selected index picks a TPSLKind by declaration order; an index outside the
                // entries throws.
                val kind = TPSLKind.entries[result.index]
                viewModel.setInputType(kind)
                return Unit
            }
            else -> {
                val promocode = p1 as Promocode
                val now = p2 as Long
                // Both the end and start times of the promocode are converted to milliseconds
                // before being passed to the mapper with each tick.
                val end = DecimalConstants.toMillis(promocode.endTime())
                val start = DecimalConstants.toMillis(promocode.startTime())
                val ticks = (target as TickProvider).getTickFlow()
                val mapped = ticks.map(ListenerAdapter(PromoExpirationMapper(end, start, promocode), 8))
                // Stops emitting once the promocode has expired.
                val timer = io.reactivex.Flowable.timer(end - now, TimeUnit.MILLISECONDS)
                val until = FlowableTakeUntil(mapped, timer)
                // Emissions are delivered on the main thread.
                return until.observeOnMain()
            }
        }
    }
}
