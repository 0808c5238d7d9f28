/*
 * Logs three margin-confirmation events through Analytics, each with the value 1.0 and parameters
 * built by one shared helper. The asset-selected event carries only the asset id and instrument
 * type; the confirm and decline events also carry the order side's server value.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation

import analytics.Analytics
import com.google.gson.JsonObject
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.order.OrderSide

/** The events of the margin asset confirmation: the asset picked, and the deal confirmed or declined. */
class MarginAssetConfirmationAnalytics {

    fun trackAssetSelected(assetId: Int, type: InstrumentType) =
        Analytics.logEvent("margin-confirmation_asset-selected", 1.0, params(assetId, type, null))

    fun trackConfirm(assetId: Int, type: InstrumentType, side: OrderSide) =
        Analytics.logEvent("margin-confirmation_confirm", 1.0, params(assetId, type, side))

    fun trackDecline(assetId: Int, type: InstrumentType, side: OrderSide) =
        Analytics.logEvent("margin-confirmation_decline", 1.0, params(assetId, type, side))

    /**
     * Builds a fresh JsonObject on each call. A null side leaves the "side" key out rather than
     * sending it empty.
     */
    private fun params(assetId: Int, type: InstrumentType, side: OrderSide?): JsonObject =
        JsonObject().apply {
            addProperty("asset_id", assetId)
            addProperty("instrument_type", type.toString())
            if (side != null) addProperty("side", side.serverValue)
        }
}
