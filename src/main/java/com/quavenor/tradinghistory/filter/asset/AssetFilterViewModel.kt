package com.quavenor.tradinghistory.filter.asset

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The asset filter of the trading history: the assets it offers to choose from. */
class AssetFilterViewModel : BaseViewModel() {
    val assets = MutableLiveData<List<*>>()
}
