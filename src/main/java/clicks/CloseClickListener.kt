package clicks

import android.view.View
import cashback.asset.selector.CashbackAssetSelectorBinder

/** The close button of the cashback label of [binder]: closes the label; [kind] tags the call site. */
class CloseClickListener(val binder: CashbackAssetSelectorBinder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.viewModel.onCloseClicked()
    }
}
