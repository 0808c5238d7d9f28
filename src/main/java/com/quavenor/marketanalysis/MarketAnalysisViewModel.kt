package com.quavenor.marketanalysis

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import viewmodel.BaseViewModel

/** The market analysis screen: the tab chosen in it ([selectedTab]), null before one is chosen, and the asset picked to open ([selectedAsset]). */
class MarketAnalysisViewModel : BaseViewModel() {
    @JvmField
    val selectedTab = MutableLiveData<Any?>()

    /** The asset picked on one of the screen's pages (an asset of an economic calendar event), for the screen to open. */
    @JvmField
    val selectedAsset = MutableLiveData<AssetIdentifier>()
}
