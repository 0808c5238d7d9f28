package app.callbacks2

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel

/**
 * Runs on each change of the deal: while TP/SL is [enabled], the dialog's levels are emitted
 * again for the deal as it is now.
 */
class TpslUpdateFunction(
    @JvmField val enabled: Boolean,
    @JvmField val viewModel: MarginTpslDialogViewModel,
    @JvmField val instrumentData: MarginTpslDialogViewModel.InstrumentData,
) : (Any?) -> Any? {
    override fun invoke(deal: Any?): Any? {
        if (enabled) viewModel.tpslViewModel.refreshState()
        return Unit
    }
}
