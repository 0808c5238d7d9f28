package com.quavenor.hor.helpers

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.CommissionValue
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Keeps the settings of the assets of each instrument type. */
class AssetSettingHelper {

    /** Posted on the app's bus when the commissions of [instrumentType] have changed. */
    class CommissionsChanged(val instrumentType: InstrumentType, val commissions: List<*>)

    /** The swaps of the assets of [instrumentType], as the server sent them. */
    class SwapsResult(val instrumentType: InstrumentType, val swaps: List<*>)

    /**
     * The server's event of changed swaps (its name, "swaps-changed", and fields are chosen here: no first-commit
     * line names them): the changed swaps of the instrument type [instrumentType] (its server value).
     */
    class SwapsChanged(
        @com.google.gson.annotations.SerializedName("instrument_type") val instrumentType: String,
        @com.google.gson.annotations.SerializedName("swaps") val swaps: List<com.quavenor.popups_api.SwapChange>,
    ) {
        /** The swaps as the room takes them. */
        fun result() = SwapsResult(InstrumentType.fromServerValue(instrumentType), swaps)
    }

    /** The assets of each instrument type, by asset id, as the app has loaded them. */
    @JvmField
    val assetsByType: LinkedHashMap<InstrumentType, MutableMap<Int, Asset>> = LinkedHashMap()

    private val commissions = java.util.concurrent.ConcurrentHashMap<Pair<InstrumentType, Int>, CommissionValue.ForexCommission>()

    /** The asset [assetId] of [instrumentType], or null while it is not loaded. */
    fun getAsset(instrumentType: InstrumentType, assetId: Int): Asset? = assetsByType[instrumentType]?.get(assetId)

    /** The opening commission kept for the asset [assetId] of [instrumentType]; null when none is kept. */
    fun commission(instrumentType: InstrumentType?, assetId: Int?): CommissionValue.ForexCommission? =
        if (instrumentType == null || assetId == null) null else commissions[instrumentType to assetId]

    companion object {
        private val instance = AssetSettingHelper()

        /** The app's one helper. */
        @JvmStatic
        fun getInstance(): AssetSettingHelper = instance
    }
}
