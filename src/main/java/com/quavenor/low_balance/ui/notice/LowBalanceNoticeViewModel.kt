package com.quavenor.low_balance.ui.notice

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the notice that the practice balance runs low: whether the notice shows. */
class LowBalanceNoticeViewModel : BaseViewModel() {

    val noticeVisible = MutableLiveData(false)

    companion object {
        const val TAG = "LowBalanceNoticeViewModel"
    }
}
