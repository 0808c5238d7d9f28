/*
 * Sends click analytics for the take profit block of the tpsl panel. Every event carries the
 * instrument type, the block name take_profit and the asset id. The swipe event adds an on or off
 * status name, and the plus, minus, dropdown and open block events add the TPSL kind's name. The
 * info click adds nothing more.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import Cd.TpslAnalytics
import X5.Analytics
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.instrument.confirmation.new_vertical_confirmation.TpslStatusMapper

class TakeProfitAnalytics(
    private val assetId: Int,
    private val analytics: Analytics,
    private val instrumentType: InstrumentType,
) : TpslAnalytics {
    /**
     * The status comes from TpslStatusMapper.statusName for the enabled flag, so one event name
     * serves both directions of the switch.
     */
    override fun trackSwipeEnabler(enabled: Boolean) {
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-swipe_enabler/tr-click",
            AnalyticsParams.create {
                putValue("instrument_type", instrumentType)
                // The block name is fixed, so this class only reports take profit; each method
                // repeats the same three base properties.
                addProperty("block_name", "take_profit")
                putInt("asset_id", assetId)
                addProperty("status", TpslStatusMapper.statusName(enabled))
            }
        )
    }

    override fun trackMinusClick(type: TPSLKind) {
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-minus_button/tr-click",
            AnalyticsParams.create {
                putValue("instrument_type", instrumentType)
                addProperty("block_name", "take_profit")
                putInt("asset_id", assetId)
                // The kind is turned into its name by TpslStatusMapper.typeName, as in the plus,
                // dropdown and open block events.
                addProperty("type", TpslStatusMapper.typeName(type))
            }
        )
    }

    /**
     * This is the only event here with no property beyond the three shared ones.
     */
    override fun trackInfoClick() {
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-info_button/tr-click",
            AnalyticsParams.create {
                putValue("instrument_type", instrumentType)
                addProperty("block_name", "take_profit")
                putInt("asset_id", assetId)
            }
        )
    }

    override fun trackPlusClick(type: TPSLKind) {
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-plus_button/tr-click",
            AnalyticsParams.create {
                putValue("instrument_type", instrumentType)
                addProperty("block_name", "take_profit")
                putInt("asset_id", assetId)
                addProperty("type", TpslStatusMapper.typeName(type))
            }
        )
    }

    override fun trackDropdownTap(type: TPSLKind) {
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-tap_to_dropdown_type/tr-click",
            AnalyticsParams.create {
                putValue("instrument_type", instrumentType)
                addProperty("block_name", "take_profit")
                putInt("asset_id", assetId)
                addProperty("type", TpslStatusMapper.typeName(type))
            }
        )
    }

    /**
     * This has the same shape as the dropdown event under its own event name; the caller decides
     * which kind is reported.
     */
    override fun trackOpenBlock(type: TPSLKind) {
        analytics.track(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-lanterel_pannel/m-open_block/tr-click",
            AnalyticsParams.create {
                putValue("instrument_type", instrumentType)
                addProperty("block_name", "take_profit")
                putInt("asset_id", assetId)
                addProperty("type", TpslStatusMapper.typeName(type))
            }
        )
    }

    companion object
}
