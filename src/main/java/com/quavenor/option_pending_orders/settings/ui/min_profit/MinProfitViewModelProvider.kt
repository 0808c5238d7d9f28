package com.quavenor.option_pending_orders.settings.ui.min_profit

import javax.inject.Provider

/**
 * Makes the minimum-profit setting's model ([EllaTorMinProfitViewModel]) for the view model
 * factory that registers it; a new model on each [get].
 */
class MinProfitViewModelProvider : Provider<EllaTorMinProfitViewModel> {
    override fun get(): EllaTorMinProfitViewModel = EllaTorMinProfitViewModel()
}
