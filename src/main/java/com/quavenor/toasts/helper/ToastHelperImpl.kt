package com.quavenor.toasts.helper

import balance.BalanceMediator
import com.quavenor.assets.horizontal.model.AssetModelImpl

/**
 * What the trade toasts are built from: the selected balance ([balanceMediator]) and the assets
 * ([assetsManager]) that a position event is shown with, and the [toastManager] they go to.
 */
class ToastHelperImpl(
    val balanceMediator: BalanceMediator,
    val assetsManager: AssetModelImpl.AssetsSource,
    val toastManager: ToastManager,
) {
    /** The same as [toastManager]. */
    val toasts: ToastManager get() = toastManager
}
