/*
 * Sends the panel's click events to analytics. Every method builds its parameters the same way: a
 * fresh parameter object, then the instrument type, then a block_name, then the asset id, and
 * finally a track call under an event path that names the clicked control. The first three methods
 * report the asset id and instrument type given at construction. The minus and plus methods report
 * the values passed to them instead. The two info-button events share one path and differ only in
 * block_name.
 */
package app.functions3

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.util.AnalyticsParams
import tracking.Analytics

/**
 * Reports lanterel panel clicks. All events carry instrument_type, block_name and asset_id.
 */
class LanterelPanelTracker(
    val assetId: Int,
    val analytics: Analytics,
    val instrumentType: InstrumentType
) : LanterelPanelAnalytics {

    /**
     * Tracks the info button on the "available" block, using the tracker's own assetId and
     * instrumentType.
     */
    override fun trackAvailableInfoClick() {
        val params = AnalyticsParams.create()
        AnalyticsParams.putInstrumentType(
            params,
            "instrument_type",
            instrumentType
        )
        params.addProperty("block_name", "available")
        AnalyticsParams.putInt(params, "asset_id", assetId)
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-info_button/tr-click",
            params
        )
    }

    /**
     * Uses the same event path as trackAvailableInfoClick, so block_name "margin_required" is the
     * only thing that separates the two events downstream.
     */
    override fun trackMarginRequiredInfoClick() {
        val params = AnalyticsParams.create()
        AnalyticsParams.putInstrumentType(
            params,
            "instrument_type",
            instrumentType
        )
        params.addProperty("block_name", "margin_required")
        AnalyticsParams.putInt(params, "asset_id", assetId)
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-info_button/tr-click",
            params
        )
    }

    /**
     * Labels the block "quantity", the same block name as the minus and plus events, but sends it
     * under the open_block path.
     */
    override fun trackOpenBlockClick() {
        val params = AnalyticsParams.create()
        AnalyticsParams.putInstrumentType(
            params,
            "instrument_type",
            instrumentType
        )
        params.addProperty("block_name", "quantity")
        AnalyticsParams.putInt(params, "asset_id", assetId)
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-open_block/tr-click",
            params
        )
    }

    /**
     * The parameters shadow the constructor properties of the same names, so the event carries the
     * caller's asset id and instrument type rather than the tracker's.
     */
    override fun trackMinusButtonClick(assetId: Int, instrumentType: InstrumentType) {
        val params = AnalyticsParams.create()
        AnalyticsParams.putInstrumentType(params, "instrument_type", instrumentType)
        params.addProperty("block_name", "quantity")
        AnalyticsParams.putInt(params, "asset_id", assetId)
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-minus_button/tr-click",
            params
        )
    }

    /**
     * Builds the same parameters as trackMinusButtonClick, with the caller's values. Only the
     * plus_button path differs.
     */
    override fun trackPlusButtonClick(assetId: Int, instrumentType: InstrumentType) {
        val params = AnalyticsParams.create()
        AnalyticsParams.putInstrumentType(params, "instrument_type", instrumentType)
        params.addProperty("block_name", "quantity")
        AnalyticsParams.putInt(params, "asset_id", assetId)
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-plus_button/tr-click",
            params
        )
    }
}
