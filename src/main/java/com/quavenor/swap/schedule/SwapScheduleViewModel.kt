package com.quavenor.swap.schedule

import androidx.lifecycle.MutableLiveData
import app.swap.SwapUiData
import viewmodel.BaseViewModel

/** The swap schedule of an asset's conditions; null while there is none to show. */
class SwapScheduleViewModel : BaseViewModel() {

    val schedule = MutableLiveData<SwapUiData?>()
}
