/*
 * Bus subscriber that holds the margin tpsl dialog's view model weakly and posts each received
 * edit event to the main handler as a task that does the work there.
 */
package app.callbacks2

import app.bus.Subscribe
import app.core.Handlers
import app.events.QuantityEditEvent
import app.observable.WeakBusSubscription
import app.portfolio.schedule.ChartPanelViewModel
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel

class MarginTpslDialogEvents(target: Any) : WeakBusSubscription<MarginTpslDialogViewModel>(target as MarginTpslDialogViewModel) {

    /** The same reference as [listenerRef]: the dialog's view model, while it lives. */
    @JvmField
    val viewModelRef: java.lang.ref.WeakReference<MarginTpslDialogViewModel> = listenerRef

    @Subscribe
    fun onShowedPendingEdit(event: ChartPanelViewModel.PendingEditShown) {
        Handlers.main.post(MarginTpslUpdateTask(0, this, event))
    }

    @Subscribe
    fun onShowedQuantityEdit(event: QuantityEditEvent) {
        // SwitchingRunnable kind 0 drops the event if the view model has been collected before the
        // task runs.
        Handlers.main.post(SwitchingRunnable(0, this, event))
    }
}
