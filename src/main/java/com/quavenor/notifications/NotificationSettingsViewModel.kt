package com.quavenor.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The view model of the notification settings screen, whose rows are listed by type ([Type]). */
class NotificationSettingsViewModel : ViewModel() {

    /** The rows of the screen, as the user's notification subscriptions give them once loaded. */
    val settings = MutableLiveData<List<Any?>>()

    companion object {
        /** The tag of the screen's log lines. */
        const val TAG = "NotificationSettingsViewModel"
    }
}
