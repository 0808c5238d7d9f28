package app.callbacks4

import charts.ChartRequest
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.helper.ChartSubscriptionsHelper
import io.reactivex.Flowable

/** The instrument flows in the static form that their callers name (`InstrumentFlowsKt.instrumentFlow(...)`). */
object InstrumentFlowsKt {

    /** The chart's request for the instrument of the tab [tabId], of [instrumentType]. */
    data class InstrumentRequest(val tabId: String, val instrumentType: InstrumentType) : ChartRequest

    /**
     * On each subscription, subscribes the chart ([subscriptions]) to the instrument of the tab
     * [tabId] and gives that request.
     */
    @JvmStatic
    fun instrumentFlow(
        subscriptions: ChartSubscriptionsHelper.Subscriptions,
        tabId: String,
        instrumentType: InstrumentType,
    ): Flowable<ChartRequest> = Flowable.fromCallable {
        InstrumentRequest(tabId, instrumentType).also { subscriptions.subscribe(it) }
    }
}
