package com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd

import balance.BalanceMediator
import viewmodel.BaseViewModel

/**
 * The model of the vertical details body of an open margin CFD position [positionId]: its amounts
 * are shown scaled by [multiplier], and its pnl is read from the balances of [balanceMediator].
 */
class VerticalMarginCfdViewModel(
    val positionId: Long,
    val multiplier: Double,
    val balanceMediator: BalanceMediator,
) : BaseViewModel()
