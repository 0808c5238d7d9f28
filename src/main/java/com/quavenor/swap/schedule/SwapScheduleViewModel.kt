package com.quavenor.swap.schedule

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.swap.SwapUiData
import viewmodel.BaseViewModel

/** The swap schedule of an asset's conditions; null while there is none to show. */
class SwapScheduleViewModel : BaseViewModel() {

    val schedule = MutableLiveData<SwapUiData?>()

    companion object {
        /** The model of [fragment]'s swap schedule, kept in the fragment's store. */
        @JvmStatic
        fun get(fragment: Fragment): SwapScheduleViewModel =
            ViewModelProvider(fragment).get(SwapScheduleViewModel::class.java)
    }
}
