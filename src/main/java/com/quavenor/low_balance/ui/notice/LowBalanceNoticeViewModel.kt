package com.quavenor.low_balance.ui.notice

import androidx.lifecycle.MutableLiveData
import app.navigation.Navigator
import navigation.NavigationHolder
import navigation.Marker as NavigationMarker
import viewmodel.BaseViewModel

/** The model of the notice that the practice balance runs low: whether the notice shows. */
class LowBalanceNoticeViewModel : BaseViewModel() {

    val noticeVisible = MutableLiveData(false)

    /** The notice's navigation: the commands posted to its events close it. */
    val navigation = NavigationHolder<Navigator>(NoticeNavigator)

    private object NoticeNavigator : Navigator, NavigationMarker

    companion object {
        const val TAG = "LowBalanceNoticeViewModel"
    }
}
