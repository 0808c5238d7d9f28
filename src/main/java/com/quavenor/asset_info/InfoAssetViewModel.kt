package com.quavenor.asset_info

import analytics.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.marketanalysis.MarketAnalysisTab
import viewmodel.BaseViewModel

/**
 * The model of an asset's info screen: the market-analysis tab it offers for the asset shown
 * (null when none) and the "popup served" event of that asset.
 */
class InfoAssetViewModel : BaseViewModel() {

    /** The "popup served" event of the asset shown, made each time a tab is shown. */
    var popupServedEvent: AnalyticsEvent? = null

    /** Whether [marketAnalysisTab] has been given a value yet (the first one is always posted). */
    var tabPosted: Boolean = false

    /** The market-analysis tab of the asset shown; null when it has none. */
    val marketAnalysisTab = MutableLiveData<MarketAnalysisTab?>()
}
