package app.tpsl

import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.tpsl.hor.MarginTpslDialogArgs

/**
 * Takes the later results of the TP/SL dialog of [args] on [viewModel]'s screen, chosen by [kind].
 * Kind 4 (the one built): each result ([MarginTpslViewModel.Result]) becomes the dialog's levels.
 */
class TpslResultHandler(
    @JvmField val kind: Int,
    @JvmField val args: MarginTpslDialogArgs,
    @JvmField val viewModel: HorMarginTpslViewModel,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        viewModel.tpslViewModel.updateResult(value as MarginTpslViewModel.Result)
        return Unit
    }
}
