package com.quavenor.portfolio.currency_conversion

import app.balance.BalanceMediator
import app.positions.PositionRepository
import com.quavenor.portfolio.CurrencyConversionHelper

/**
 * The currency conversion of a closed deal: its amounts, in the deal's currency, are shown in the
 * selected balance's currency through [converter], again on each balance change ([balanceMediator]).
 */
class ClosedPositionCurrencyConversionUseCase(
    val positionRepository: PositionRepository,
    val converter: CurrencyConversionHelper,
    val balanceMediator: BalanceMediator,
) {
    companion object {
        const val TAG = "ClosedPositionCurrencyConversionUseCase"
    }
}
