/*
 * Turns one instrument data item into a flowable. Each item from subscribeOn is switch-mapped
 * through a data mapper bound to the view model and that item. Each result then passes through an
 * update consumer that carries the enabled flag.
 */
package app.callbacks2

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import kotlin.jvm.functions.Function1

class TpslSubscribeFunction(
    @JvmField val subscribeOn: FlowableSubscribeOn<Any>,
    @JvmField val viewModel: MarginTpslDialogViewModel,
    @JvmField val enabled: Boolean
) : Function1<MarginTpslDialogViewModel.InstrumentData, Any?> {
    override fun invoke(instrumentData: MarginTpslDialogViewModel.InstrumentData): Any? {
        val dataFunction = TpslDataFunction(0, viewModel, instrumentData)
        val dataMapper = TpslDataMapper(dataFunction, 0)
        // switchMap drops the previous inner stream whenever subscribeOn emits again, so only the
        // latest data mapping keeps producing items.
        val flowable = subscribeOn.switchMap(dataMapper)
        val updateFunction = TpslUpdateFunction(enabled, viewModel, instrumentData)
        return flowable.doOnNext(TpslUpdateConsumer(updateFunction, 0))
    }
}
