package com.quavenor.view.toppanel

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.HasRolloverSupport
import com.quavenor.core.util.AmountFormatter
import com.quavenor.portfolio.position.Position
import marginstate.MarginState
import panel.PanelModel
import panel.PanelStateBuilder

/** Builds the top panel that shows the rollover notice in place of the close figures. */
class RolloverDisclaimerUseCase {

    /**
     * The panel of [builder] with the rollover notice: whether the positions were [rolledOver]
     * already, and the commission [asset] charges for carrying over what [positions] invested, in
     * the currency of [state] (none when the asset charges none).
     */
    fun buildModel(
        state: MarginState,
        builder: PanelStateBuilder,
        rolledOver: Boolean,
        asset: Asset,
        positions: Sequence<Position>,
    ): PanelModel {
        val investment = positions.sumOf { it.investment }
        val commission = (asset as? HasRolloverSupport)?.rolloverCommission(investment)
        builder.rolloverDisclaimer = true
        builder.rolledOver = rolledOver
        builder.rolloverCommission = commission?.let { AmountFormatter.formatAmount(it, state.currency) }
        return builder.build()
    }
}
