package com.quavenor.option_pending_orders.trade_room

import app.popup.PopupRepository
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.option_pending_orders.common.data.FeatureSwitches
import com.quavenor.option_pending_orders.common.data.TradableAssets
import viewmodel.BaseViewModel

/**
 * The pending option orders in the trade room: a deep link to an order opens its settings popup
 * through [popups], once the feature ([featuresProvider], on or off) and the assets open to the
 * current balance ([balanceMediator], by instrument type and asset id) are known.
 */
class EllaTorOrdersLanteRelViewModel(
    val featuresProvider: FeatureSwitches,
    val balanceMediator: TradableAssets,
    val popups: PopupRepository,
) : BaseViewModel() {

    companion object {
        /** The option types a pending order can be placed on. */
        @JvmField
        val supportedInstrumentTypes: Set<InstrumentType> = setOf(
            InstrumentType.BINARY_INSTRUMENT,
            InstrumentType.TURBO_INSTRUMENT,
            InstrumentType.DIGITAL_INSTRUMENT,
            InstrumentType.BLITZ_INSTRUMENT,
        )

        /** The prices an order may wait for: above zero. */
        @JvmField
        val allowedPriceRange: ClosedFloatingPointRange<Double> = Double.MIN_VALUE..Double.MAX_VALUE
    }
}
