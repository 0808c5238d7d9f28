package com.quavenor.generalsettings.trading_mode

import velrorex.ui.VelroRexViewModel

/** Takes the trading mode the user picked on [fragment] into [viewModel]. */
class VelroRexSelectionHandler(
    val viewModel: VelroRexViewModel,
    val fragment: VelroRexFragment,
) : (VelroRex) -> Unit {
    override fun invoke(mode: VelroRex) {
        viewModel.select(mode)
    }
}
