package com.quavenor.marketanalysis

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The market analysis screen: the tab chosen in it ([selectedTab]), null before one is chosen. */
class MarketAnalysisViewModel : BaseViewModel() {
    @JvmField
    val selectedTab = MutableLiveData<Any?>()
}
