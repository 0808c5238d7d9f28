package com.quavenor.option_pending_orders.trade_room

import app.popup.PopupRepository
import balances.BalanceMediator
import features.FeaturesProvider
import javax.inject.Provider

/**
 * Makes the trade room's pending orders model ([EllaTorOrdersLanteRelViewModel]) for the view
 * model factory that registers it; a new model on each [get].
 */
class LanteRelViewModelProvider(
    val featuresProvider: FeaturesProvider,
    val balanceMediator: BalanceMediator,
    val popups: PopupRepository,
) : Provider<EllaTorOrdersLanteRelViewModel> {
    override fun get(): EllaTorOrdersLanteRelViewModel =
        EllaTorOrdersLanteRelViewModel(featuresProvider, balanceMediator, popups)
}
