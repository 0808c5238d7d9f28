package clicks

import android.view.View
import cashback.asset.selector.CashbackAssetSelectorBinder

/** A click on the cashback label of [binder]: tells its model; [kind] tags the call site. */
class RootClickListener(val binder: CashbackAssetSelectorBinder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.viewModel.onLabelClicked()
    }
}
