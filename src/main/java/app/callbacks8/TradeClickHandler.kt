/*
 * Handles clicks on the trade screen by the clicked view's id, and ids not listed are ignored. The
 * asset-information button selects its left-panel section and starts an analytics pipeline. The
 * notifications button works as a toggle by its selected state: when selected it logs a close
 * event and clears the alert target, otherwise it opens the price-movements section. The two chart
 * buttons open the tools screen or add the chart-type fragment.
 */
package app.callbacks8

import android.view.View
import app.meldevo.AssetInfoHelper
import app.meldevo.LanteRelInfoTracker
import app.lambda.DebouncedClickListener
import app.lambda.fm
import app.portfolio.schedule.ChartTypeFragment
import com.google.gson.JsonObject
import com.quavenor.R
import com.quavenor.asset_info.`InfoAssetAnalyticsHelper$withParams$1`
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.zenmerio.ToolsScreen
import com.quavenor.fragment.leftpanel.LeftPanelSection
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication

/**
 * Routes left-panel toggles, alert toggles, chart-tools entry, and chart-type opening to the appropriate screen/state.
 */
class TradeClickHandler(val fragment: TradeFragment) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        when (v.id) {
            R.id.assetInformation -> {
                LeftPanelViewModel[fragment.requireActivity()].selectSection(LeftPanelSection.ASSET_INFO)
                // The section is selected before the info stream is subscribed, and the resulting
                // subscription is not stored.
                AssetInfoHelper.observeInfo()
                    .map(AssetInfoHelper.ParamsAdapter(`InfoAssetAnalyticsHelper$withParams$1`(AssetInfoHelper)))
                    .subscribe(AssetInfoHelper.ResultConsumer(LanteRelInfoTracker(0)))
            }
            // The button's selected state decides the toggle's direction: selected means the
            // alerts are open and this click closes them.
            R.id.notificationsButton -> if (v.isSelected) {
                val model = fragment.priceAlertViewModel
                // The close event is logged only when an asset is selected, but the alert target
                // is cleared in both cases.
                model.selectedAsset?.run {
                    CoreServices.analytics().logEvent(
                        "lanterel_alerts-close",
                        JsonObject().apply {
                            addProperty("asset_id", assetId)
                            addProperty("instrument_type", instrumentType.serverValue)
                        }
                    )
                }
                // Clear the target
                model.alertTarget.setValue(null)
            } else {
                LeftPanelViewModel[fragment.requireActivity()].selectSection(LeftPanelSection.PRICE_MOVEMENTS)
            }
            R.id.btnChartInstruments -> {
                fragment.viewModel.openToolsScreen(ToolsScreen.NO_SCREEN)
                (Core.getInstance() as IQHorApplication).analytics().logEvent("lanterel_show-chart-instruments")
            }
            R.id.btnChangeChartType -> {
                // The chart-type fragment is added over rootContainer with a back-stack entry of
                // the same name as its tag, so Back removes it. The chart-type view is then marked
                // selected if it exists.
                fragment.fm().beginTransaction()
                    .add(R.id.rootContainer, ChartTypeFragment(), "Yb.f")
                    .addToBackStack("Yb.f")
                    .commit()
                fragment.chartTypeView?.isSelected = true
            }
        }
    }
}
