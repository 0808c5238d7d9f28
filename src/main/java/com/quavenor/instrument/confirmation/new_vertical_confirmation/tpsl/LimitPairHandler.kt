/*
 * Receives a pair of price model and loss limit type, and binds the price into the strategy field
 * views that suit the type, through the vertical tpsl delegate, using the asset's precision.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import Cd.TpslDelegate
import com.quavenor.LossLimitType
import tpsl.ui.PriceModel

class LimitPairHandler(
    private val imageViews: ImageViews,
    private val plainViews: PlainViews,
    private val delegate: VerTpslViewDelegate,
    private val tpslDelegate: TpslDelegate
) : Function1<Pair<PriceModel?, LossLimitType?>?, Unit> {

    override fun invoke(pair: Pair<PriceModel?, LossLimitType?>?) {
        if (pair != null) {
            val (priceModel, lossLimitType) = pair

            // A trailing stop uses the image layout; any other type, including null, uses the
            // plain layout.
            val strategyFieldViews = if (lossLimitType == LossLimitType.TRAILING_STOP) {
                imageViews
            } else {
                plainViews
            }

            // A null price model binds nothing.
            priceModel?.let {
                delegate.bindLimit(
                    fragment = delegate.fragment,
                    delegate = tpslDelegate,
                    precision = priceModel.asset.precision,
                    views = strategyFieldViews,
                    model = priceModel
                )
            }
        }
    }
}
