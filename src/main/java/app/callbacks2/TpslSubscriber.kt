package app.callbacks2

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import io.reactivex.functions.Action

/** Run once the TP/SL limits of [viewModel] are saved: its dialog stops showing progress. */
class TpslSubscriber(@JvmField val viewModel: MarginTpslDialogViewModel) : Action {
    override fun run() {
        viewModel.inProgress.postValue(false)
    }
}
