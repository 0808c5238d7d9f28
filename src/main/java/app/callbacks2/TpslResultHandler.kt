package app.callbacks2

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.hor.MarginTpslDialogArgs

/**
 * Takes the results of a TP/SL stream for the dialog of [args]; [kind] selects what is done.
 * Kind 0: the levels the deal holds now ([MarginTpslViewModel.TpslChange]) go to the dialog's
 * [MarginTpslDialogViewModel.tpslViewModel].
 */
class TpslResultHandler(
    @JvmField val kind: Int,
    @JvmField val args: MarginTpslDialogArgs,
    @JvmField val viewModel: MarginTpslDialogViewModel
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> viewModel.tpslViewModel.applyChange(value as MarginTpslViewModel.TpslChange)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
