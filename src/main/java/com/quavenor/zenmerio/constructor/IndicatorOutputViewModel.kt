package com.quavenor.zenmerio.constructor

import androidx.lifecycle.MutableLiveData
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import viewmodel.BaseViewModel

/** The result of the indicator settings: the indicator as the user set it up ([outputData]), once saved. */
class IndicatorOutputViewModel : BaseViewModel() {
    val outputData = MutableLiveData<ChartIndicator>()
}
