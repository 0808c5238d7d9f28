/*
 * Sends one analytics event, "options_asset_selector-notify-click", when a notify control in the
 * options asset selector is clicked, with the asset id, the instrument type's server value and the
 * close flag as its properties.
 */
package app.assets.header

import analytics.Analytics
import balance.BalanceMediator
import com.quavenor.core.Core
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.hor.app.IQHorApplication

/**
 * The default analytics casts Core.instance to IQHorApplication, so that default throws
 * ClassCastException when the core instance has another type.
 */
class AssetSelectorAnalytics(
    val analytics: Analytics = (Core.instance as IQHorApplication).analytics,
    val balanceMediator: BalanceMediator = BalanceMediator
) {

    fun trackNotifyClick(
        assetId: Int, instrumentType: InstrumentType,
        closeFlg: Boolean
    ) {
        val params = AnalyticsParams.create().apply {
            AnalyticsParams.putInt(this, "asset_id", assetId)
            addProperty("instrument_type",
                instrumentType.serverValue
                )
            AnalyticsParams.putBoolean(this, "close_flg", closeFlg)
        }
        analytics.track(
            "options_asset_selector-notify-click",
            params
        )
    }

}
