package observers

import cashback.asset.selector.CashbackAssetSelectorBinder

/** Tells [binder]'s owner ([CashbackAssetSelectorBinder.onVisibilityChanged]) whether the selector shows; [kind] tags the call site. */
class BinderStateObserver(val binder: CashbackAssetSelectorBinder, val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        binder.onVisibilityChanged(visible == true)
    }
}
