package app.callbacks2

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel

/**
 * Gives, for each value of the dialog's source, the stream of the deal whose TP/SL levels are
 * edited: the order or position that the dialog's args name, after each change. The same whatever
 * its [kind]: the kind only named the function's concrete class.
 */
class TpslDataFunction(
    @JvmField val kind: Int,
    @JvmField val viewModel: MarginTpslDialogViewModel,
    @JvmField val instrumentData: MarginTpslDialogViewModel.InstrumentData,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = viewModel.observeTpsl(viewModel.args)
}
