/*
 * Republishes values from two bus events onto PublishProcessors so Rx code can subscribe to them.
 * A PublishProcessor does not replay, so subscribers only get values emitted after they subscribe.
 */
package app.callbacks2

import io.reactivex.processors.PublishProcessor
import app.bus.OnEvent
import app.observable.BusSubscription
import app.pending.EditEvents
import app.quantity.QuantityEditShown

object EditEventRelay : BusSubscription() {
    val pendingEdits: PublishProcessor<Double> = androidx.appcompat.graphics.drawable.a_2.c("create(...)")
    val quantityEdits: PublishProcessor<Double> = androidx.appcompat.graphics.drawable.a_2.c("create(...)")

    @OnEvent
    fun onShowedPendingEdit(event: EditEvents.PendingEditShown) {
        // Only emits when a value is present and the event was not skipped.
        event.value?.takeIf { !event.skipped }?.let(pendingEdits::onNext)
    }

    @OnEvent
    fun onShowedQuantityEdit(event: QuantityEditShown) {
        // The event value must be non-null; !! throws otherwise.
        quantityEdits.onNext(event.value!!)
    }
}
