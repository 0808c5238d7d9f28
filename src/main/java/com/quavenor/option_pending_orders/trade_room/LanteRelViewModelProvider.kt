package com.quavenor.option_pending_orders.trade_room

import app.popup.PopupRepository
import com.quavenor.option_pending_orders.common.data.FeatureSwitches
import com.quavenor.option_pending_orders.common.data.TradableAssets
import javax.inject.Provider

/**
 * Makes the trade room's pending orders model ([EllaTorOrdersLanteRelViewModel]) for the view
 * model factory that registers it; a new model on each [get].
 */
class LanteRelViewModelProvider(
    val featuresProvider: FeatureSwitches,
    val balanceMediator: TradableAssets,
    val popups: PopupRepository,
) : Provider<EllaTorOrdersLanteRelViewModel> {
    override fun get(): EllaTorOrdersLanteRelViewModel =
        EllaTorOrdersLanteRelViewModel(featuresProvider, balanceMediator, popups)
}
